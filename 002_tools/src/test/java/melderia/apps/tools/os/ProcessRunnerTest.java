/*
 * Checks ProcessRunner's run status, output capture and timeout. Also checks that runs from many
 * threads leave no watchdog thread alive, the runner's checks of the current user and of running
 * processes, SuProcessRunner's password handling through rootme, and PathFinder lookups on the
 * PATH.
 */
package melderia.apps.tools.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import melderia.apps.tools.StubData;

/**
 * Running programs, as root through rootme, and finding them.
 */
public class ProcessRunnerTest {

    @Test
    public void runnerReturnsLinesStatusAndTimeOut() {
        ProcessRunner runner = new ProcessRunner();
        // Output lines are trimmed and blank lines dropped, so the three echoes give just one and
        // two.
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_COMPLETED, runner.run("sh", "-c", "echo one; echo; echo ' two '"));
        assertEquals(Arrays.asList("one", "two"), runner.getOutputLines());

        // A non-zero exit gives EXECUTE_FAILED, and the lines printed before the exit are kept.
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, runner.run("sh", "-c", "echo half; exit 3"));
        assertEquals(Arrays.asList("half"), runner.getOutputLines());

        // Not reading its output, the runner still waits for the program's exit.
        ProcessRunner silent = new ProcessRunner();
        // With output not read, exit status 3 still reaches the result, so run has to wait for the
        // process to end.
        silent.expectingOutput = false;
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, silent.run("sh", "-c", "sleep 0.5; exit 3"));

        ProcessRunner slow = new ProcessRunner();
        // With m_timeOut set to 1, the 30-second sleep must end as EXECUTE_TIMEOUT well within 10
        // seconds.
        slow.m_timeOut = 1;
        long start = System.currentTimeMillis();
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_TIMEOUT, slow.run("sleep", "30"));
        assertTrue(System.currentTimeMillis() - start < 10000);
    }

    @Test
    public void quickRunsLeaveNoWatchdogBehind() throws Exception {
        // Callers on several threads, as the wizard's pages run their programs.
        Thread[] callers = new Thread[8];
        // Eight threads each make five short runs, forty runs in all, each thread with its own
        // runner.
        for (int t = 0; t < callers.length; t++) {
            callers[t] = new Thread(() -> {
                ProcessRunner runner = new ProcessRunner();
                for (int i = 0; i < 5; i++) {
                    runner.run("true");
                }
            });
            callers[t].start();
        }
        for (Thread caller : callers) {
            caller.join();
        }
        // A watchdog checks its flag every 300 ms; one still alive waits out its 3 minutes.
        Thread.sleep(1000);
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Any live thread with a RunThreadWatchdog frame on its stack fails the test.
                assertFalse(frame.getClassName().endsWith("RunThreadWatchdog"));
            }
        }
    }

    @Test
    public void userChecksAndRunningPrograms() throws Exception {
        ProcessRunner runner = new ProcessRunner();
        // Compared with the user.name property, so the test holds whether or not it runs as root.
        assertEquals("root".equals(System.getProperty("user.name")), runner.isRunningAsRoot());
        // A new file belongs to the user's own group.
        Path file = Files.createTempFile("group", null);
        String group = Files.readAttributes(file, PosixFileAttributes.class).group().getName();
        Files.delete(file);
        assertTrue(Arrays.asList(runner.getGroupsOfCurrentUser()).contains(group));

        Process sleep = new ProcessBuilder(PathFinder.find("sleep"), "30").start();
        try {
            assertTrue(runner.isProcessRunning("sleep"));
        } finally {
            // destroy in finally stops the 30-second sleep from outliving a failed assertion.
            sleep.destroy();
        }
        assertFalse(runner.isProcessRunning("no-such-program"));
    }

    @Test
    public void rootmeTakesOnlyTheRightPassword() throws Exception {
        StubData.write("rootme.password", "s3cret");
        SuProcessRunner runner = new SuProcessRunner();
        // The password file written just above decides which password rootme accepts.
        assertTrue(runner.isRootPassword("s3cret"));
        assertFalse(runner.isRootPassword("wrong"));

        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_COMPLETED, runner.run("echo ran", "s3cret"));
        assertEquals(Arrays.asList("ran"), runner.getOutputLines());
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, runner.run("echo ran", "wrong"));
        // A refused password leaves no output lines, not even those from the earlier run.
        assertEquals(Collections.emptyList(), runner.getOutputLines());
    }

    @Test
    public void pathFinderFindsProgramsOnThePath() {
        // PathFinder returns an absolute path found through the PATH, or null when no PATH entry
        // has the program.
        assertEquals(new File("stubs/bin/firefox").getAbsolutePath(), PathFinder.find("firefox"));
        assertNull(PathFinder.find("no-such-program"));
    }
}
