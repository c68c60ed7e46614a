/*
 * Runs Wsu twice through this class's main and reads both runs' output from one file. The first
 * run has no competing processes, and the wizard dialog must open while the process stays alive.
 * The second run is started next to two sleep processes carrying the watched name, and it must
 * exit with 0 before any dialog opens. The listener in main is the parent's only view of which
 * dialogs opened.
 */
package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import melderia.apps.tools.config.ReleaseConfig;

/**
 * Wsu opens the wizard only when fewer than two processes named as the release config's
 * wsuappname run. Wsu runs in a child JVM (main below), as the start script runs it.
 */
public class StartTest
{
    /**
     * Holds the child's user.home, the output file and the links, and is deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The child JVM: prints the title of each dialog that opens, then runs Wsu.
     */
    public static void main(String[] args)
    {
        // Registered before Wsu.main so that the first dialog's open event is not missed.
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog)
            {
                System.out.println("opened: " + ((Dialog) e.getSource()).getTitle());
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
        Wsu.main(args);
    }

    @Test
    public void opensWizardUnlessTwoInstancesRun() throws Exception
    {
        // The child runs with the en/US locale so that the title it prints can match this lookup.
        String opened = "opened: " + new WsuNls().getNls("wsu.WsuWizard.title");
        // Reused for both runs; redirectOutput(File) truncates it when each child starts, so the
        // second check sees only the second run.
        File out = tmp.newFile("out.txt");

        Process first = startWsu(out);
        try
        {
            long end = System.currentTimeMillis() + 60000;
            // Polls every 200 ms until the title shows, the child exits or 60 s pass.
            while (!read(out).contains(opened) && first.isAlive() && System.currentTimeMillis() < end)
            {
                Thread.sleep(200);
            }
            assertTrue(read(out), read(out).contains(opened));
            // A live process shows that the wizard kept running rather than exiting after opening.
            assertTrue(first.isAlive());
        }
        finally
        {
            // Waited for so that the first child stops writing before the file is reused.
            first.destroyForcibly().waitFor();
        }

        // Two processes named wsusetup: links with that name to sleep.
        File link = new File(tmp.getRoot(), ReleaseConfig.getWsuAppName());
        Files.createSymbolicLink(link.toPath(), Paths.get("/bin/sleep"));
        List<Process> running = new ArrayList<Process>();
        try
        {
            // Sleeping 120 s keeps both processes alive past Wsu's 60 s check; the finally block
            // kills them.
            running.add(new ProcessBuilder(link.getPath(), "120").start());
            running.add(new ProcessBuilder(link.getPath(), "120").start());
            Process second = startWsu(out);
            running.add(second);
            // waitFor returns false on timeout, and exitValue is read only after a true result.
            assertTrue(second.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, second.exitValue());
            // Any opened dialog fails this, not only the wizard.
            assertFalse(read(out), read(out).contains("opened: "));
        }
        finally
        {
            for (Process p : running)
            {
                p.destroyForcibly().waitFor();
            }
        }
    }

    private Process startWsu(File out) throws Exception
    {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // Pointing user.home at the temporary folder keeps the child away from the real home
        // directory.
        ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Duser.home=" + tmp.getRoot(), "-Duser.language=en", "-Duser.country=US",
                StartTest.class.getName());
        pb.redirectErrorStream(true);
        pb.redirectOutput(out);
        return pb.start();
    }

    private static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()));
    }
}
