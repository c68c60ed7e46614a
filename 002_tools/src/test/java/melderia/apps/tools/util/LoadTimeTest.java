/*
 * Each case starts a child JVM through runChild. The child runs this class's main with the current
 * java binary, and runChild collects its standard output lines and requires exit code 0. The
 * resources case appends a jar, built in a temporary folder, to the child's class path and checks
 * five printed lines in order: the config location, a resource URL, a French bundle string and two
 * failed lookups. The logging case runs the child twice, once with the switch file present and
 * once with it removed, and checks that only the first record reached the log file.
 */
package melderia.apps.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import melderia.apps.tools.log.LogFactory;

/**
 * Resource lookup and logging settle at class load what they read (the class
 * path, the logging switch file), so each case runs in a JVM of its own, started with main.
 */
public class LoadTimeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * In the child JVM: "resources" prints what ResourceLoader finds, "log NAME TEXT" logs TEXT.
     */
    public static void main(String[] args) throws Exception {
        // Any first argument other than "resources" selects the logging mode, which needs args[1]
        // as the log name and args[2] as the text.
        if (args[0].equals("resources")) {
            System.out.println(Locator.getConfigLoc());
            System.out.println(ResourceLoader.getResource("/melderia/apps/probe/probe.txt"));
            System.out.println(ResourceLoader.getBundle("melderia/apps/probe/msgs", Locale.FRENCH).getString("greeting"));
            System.out.println(ResourceLoader.getResource("/melderia/apps/probe/missing.txt"));
            // println prints a null result as "null", which the parent checks for.
            System.out.println(ResourceLoader.getBundle("melderia/apps/probe/none"));
        } else {
            LogFactory.getLog(args[1]).info(args[2]);
        }
    }

    /**
     * Standard error is inherited, so only standard output comes back. Standard output is read to
     * its end before waitFor, so the child cannot block on a full pipe.
     */
    private static List<String> runChild(String classPath, String... args) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-cp");
        command.add(classPath);
        command.add(LoadTimeTest.class.getName());
        for (String arg : args) {
            command.add(arg);
        }
        Process child = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        List<String> lines = new ArrayList<String>();
        BufferedReader out = new BufferedReader(new InputStreamReader(child.getInputStream()));
        for (String line = out.readLine(); line != null; line = out.readLine()) {
            lines.add(line);
        }
        // An exception escaping the child's main gives a non-zero exit code and fails the calling
        // test.
        assertEquals(0, child.waitFor());
        return lines;
    }

    @Test
    public void resourcesAndBundlesComeFromTheConfigJar() throws Exception {
        File jar = new File(folder.getRoot(), "config.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        // A base msgs.properties and a _fr variant, so a lookup with Locale.FRENCH must choose the
        // French file. For example, greeting gives "bonjour", not "hello".
        String[][] entries = {
            {"melderia/apps/probe/probe.txt", "probe"},
            {"melderia/apps/probe/msgs.properties", "greeting=hello"},
            {"melderia/apps/probe/msgs_fr.properties", "greeting=bonjour"}};
        for (String[] entry : entries) {
            out.putNextEntry(new ZipEntry(entry[0]));
            out.write(entry[1].getBytes());
        }
        out.close();

        // The probe entries exist only in the jar, so finding them proves the child read the
        // appended jar.
        List<String> lines = runChild(System.getProperty("java.class.path") + File.pathSeparator + jar, "resources");
        // The config location is the jar's root URL. The probe resource URL is that root followed
        // by the entry path.
        String jarURL = "jar:file:" + jar.getPath() + "!/";
        assertEquals(jarURL, lines.get(0));
        assertEquals(jarURL + "melderia/apps/probe/probe.txt", lines.get(1));
        assertEquals("bonjour", lines.get(2));
        // Neither missing.txt nor any file for the bundle "none" is in the jar, so both lookups
        // print "null".
        assertEquals("null", lines.get(3));
        assertEquals("null", lines.get(4));
    }

    @Test
    public void logFactoryWritesRecordsWhenSwitchedOn() throws Exception {
        File enable = new File("/tmp/.enable_lxkjavalog");
        File log = new File("/tmp/.lxkjavalog_loadtimetest.0");
        // Whether the switch file existed before the test, so finally can restore it.
        boolean enabled = enable.exists();
        // nanoTime makes the text unique, so records from earlier runs left in the same log file
        // cannot satisfy the checks.
        String text = "record " + System.nanoTime();
        try {
            enable.createNewFile();
            runChild(System.getProperty("java.class.path"), "log", "loadtimetest", text + " on");
            // The child reads the switch only when it loads, so removing it before the second
            // launch is what turns logging off for that JVM.
            enable.delete();
            runChild(System.getProperty("java.class.path"), "log", "loadtimetest", text + " off");
            String written = new String(Files.readAllBytes(log.toPath()));
            assertTrue(written.contains(text + " on"));
            assertFalse(written.contains(text + " off"));
        } finally {
            if (enabled) {
                enable.createNewFile();
            }
            // The log file is removed each time so it does not grow across runs.
            log.delete();
        }
    }
}
