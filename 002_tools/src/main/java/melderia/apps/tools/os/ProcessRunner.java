/*
 * Runs an external command, collects its trimmed output lines, and blocks the caller until the
 * command finishes. run builds a ProcessBuilder and joins a worker thread. The worker starts the
 * process, may write one line of input to it, reads its output and turns the exit value into a
 * status. A watchdog thread kills the process when it runs too long and sets a flag that run
 * checks after the join. Status, process handle, start time and output list are fields shared by
 * these threads and reused on every call, so an instance runs one command at a time and
 * getOutputLines holds only the latest run.
 */
package melderia.apps.tools.os;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessRunner {

    public enum ProcessStatus {

        EXECUTE_NOTYET,
        EXECUTE_STARTED,
        EXECUTE_COMPLETED,
        EXECUTE_FAILED,
        EXECUTE_TIMEOUT
    }
    /**
     * Written by the worker and watchdog threads and read by run after the join.
     */
    ProcessStatus pStatus = ProcessStatus.EXECUTE_NOTYET;
    /**
     * The worker sets this to true when the output shows "<root password accepted>". run never
     * resets it, so callers clear it before a check.
     */
    protected boolean m_brootness = false;
    private long m_start;
    private long m_time;
    /**
     * Watchdog limit in seconds; zero or a negative value means the default of three minutes.
     */
    public int m_timeOut = 0;
    public boolean m_bWatchdog = true;
    private volatile boolean m_bRunWatchdog = true;
    private String m_command;
    private Process m_process = null;
    private List<String> szProcessOutputLines = new ArrayList<>();
    private ProcessBuilder processBuilder = null;
    protected boolean bStatus = false;
    /**
     * One line written to the process's standard input after start and then reset to "", so it
     * feeds a single run only.
     */
    protected String m_szPipeLoad = "";
    /**
     * When false, output is not read and the worker waits for exit only if m_waitUntilExit is set.
     */
    public boolean expectingOutput = true;
    public boolean m_waitUntilExit = true;
    /**
     * Volatile because the watchdog thread sets it and the calling thread reads it.
     */
    private volatile boolean m_hastimeout = false;

    /**
     * Blocks until the worker ends. A timeout flagged by the watchdog overrides whatever the
     * worker reported, so a killed process reports EXECUTE_TIMEOUT. szCmds[0] is the program and
     * the rest are its arguments, so at least one element is required.
     */
    public ProcessStatus run(String... szCmds) {
        m_hastimeout = false;
        m_command = szCmds[0];
        pStatus = ProcessStatus.EXECUTE_NOTYET;
        processBuilder = new ProcessBuilder(szCmds);
        Thread thread = new Thread(new RunThread());
        try {
            thread.start();
            thread.join();
        } catch (Exception e) {
            System.out.println("EXCEP " + e.getMessage());
            pStatus = ProcessStatus.EXECUTE_FAILED;
        }
        if (m_hastimeout) {
            System.out.println("***** timeout *****");
            pStatus = ProcessStatus.EXECUTE_TIMEOUT;
        }
        return pStatus;
    }

    private class RunThread implements Runnable {

        @Override
        public void run() {
            BufferedReader in = null;
            in = null;
            BufferedWriter pipewriter = null;
            // The output list is emptied at the start of every run.
            szProcessOutputLines.clear();
            try {
                // The watchdog measures elapsed time from this start time.
                m_start = System.currentTimeMillis();
                m_process = processBuilder.start();
                pStatus = ProcessStatus.EXECUTE_STARTED;
                if (m_bWatchdog) {
                    m_bRunWatchdog = true;
                    // The watchdog keeps polling until the finally block clears m_bRunWatchdog.
                    new Thread(new RunThreadWatchdog()).start();
                }
                in = new BufferedReader(new InputStreamReader(m_process.getInputStream()));
                // The input goes as one line ending in a newline and is flushed, so the process
                // receives it before its output is read.
                if (!m_szPipeLoad.isEmpty()) {
                    pipewriter = new BufferedWriter(new OutputStreamWriter(m_process.getOutputStream()));
                    pipewriter.write(m_szPipeLoad);
                    pipewriter.newLine();
                    pipewriter.flush();
                    m_szPipeLoad = "";
                }
                if (expectingOutput) {
                    String line;

                    // Marker lines work as follows. "Accepted" sets the root flag and stops
                    // reading. "Rejected" stops reading. Success and failure markers are dropped.
                    // A "No such file or directory" line stops reading. Every other non-blank line
                    // is kept.
                    while ((line = in.readLine()) != null) {
                        String szLine = line.trim();
                        if (szLine.isEmpty()) {
                            continue;
                        }
                        if (szLine.equals("<root password accepted>")) {
                            m_brootness = true;
                            pStatus = ProcessStatus.EXECUTE_COMPLETED;
                            break;
                        }
                        if (szLine.equals("<root password rejected>")) {
                            pStatus = ProcessStatus.EXECUTE_COMPLETED;
                            break;
                        }
                        if (szLine.equals("<command succeeded>") || szLine.equals("<command failed>")) {
                            continue;
                        }
                        if (szLine.contains("No such file or directory")) {
                            pStatus = ProcessStatus.EXECUTE_COMPLETED;
                            break;
                        }
                        szProcessOutputLines.add(szLine);
                        pStatus = ProcessStatus.EXECUTE_COMPLETED;
                    }
                    // The exit value sets the final status and overrides the COMPLETED set while
                    // reading. A nonzero exit gives EXECUTE_FAILED even when output was collected.
                    try {
                        m_process.waitFor();
                    } catch (InterruptedException ex) {
                        Logger.getLogger(ProcessRunner.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    int process_exit_status = m_process.exitValue();
                    if (process_exit_status == 0) {
                        pStatus = ProcessStatus.EXECUTE_COMPLETED;
                    } else {
                        pStatus = ProcessStatus.EXECUTE_FAILED;
                    }
                } else {
                    System.out.println("waitutilexit");
                    // Waits for the process to end (or the watchdog to kill it) and reports its
                    // exit value.
                    if (m_waitUntilExit) {
                        try {
                            int retval = m_process.waitFor();
                            if (retval == 0) {
                                System.out.println("\n" + m_command + " has teminated normally.");
                                pStatus = ProcessStatus.EXECUTE_COMPLETED;
                            } else {
                                System.out.println("\n" + m_command + " has teminated by watchdog.");
                                pStatus = ProcessStatus.EXECUTE_FAILED;
                            }
                        } catch (InterruptedException e) {
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                        }
                    }
                }
            } catch (IOException e) {
                System.out.println("exception " + e.getMessage());
                pStatus = ProcessStatus.EXECUTE_FAILED;
            } finally {
                // Clearing the flag stops the watchdog within one poll, and destroy leaves no
                // child process once the worker finishes.
                try {
                    m_bRunWatchdog = false;
                    if (in != null) {
                        in.close();
                    }
                    if (m_process != null) {
                        m_process.destroy();
                    }
                } catch (IOException e) {
                }
            }
        }
    }

    public boolean hasOutputLines() {
        return !szProcessOutputLines.isEmpty();
    }

    public List<String> getOutputLines() {
        return szProcessOutputLines;
    }

    /**
     * Runs "id -u" and parses the first output line as an integer; blank lines were already
     * dropped by the worker. It returns true only for 0, and false on any other status or when
     * there is no output.
     */
    public boolean isRunningAsRoot() {
        boolean bRoot = false;
        ProcessStatus stat = run("id", "-u");
        if (stat == ProcessStatus.EXECUTE_COMPLETED) {
            if (hasOutputLines()) {
                String szOutput = null;
                for (String s : getOutputLines()) {
                    szOutput = s.trim();
                    if (!szOutput.isEmpty()) {
                        break;
                    }
                }
                if (!szOutput.isEmpty()) {
                    int id = new Integer(szOutput);
                    if (id == 0) {
                        bRoot = true;
                    }
                }
            }
        }
        return bRoot;
    }

    /**
     * Splits the first output line of the groups command on single spaces; for example, "users
     * wheel" gives {"users", "wheel"}. Returns null when PathFinder finds no command, the run does
     * not complete, or there is no output.
     */
    public String[] getGroupsOfCurrentUser() {
        String groupsCmd = PathFinder.find("groups");
        if (groupsCmd != null) {
            ProcessStatus stat = run(groupsCmd);
            if (stat == ProcessStatus.EXECUTE_COMPLETED) {
                if (hasOutputLines()) {
                    String szOutput = null;
                    for (String s : getOutputLines()) {
                        szOutput = s.trim();
                        if (!szOutput.isEmpty()) {
                            break;
                        }
                    }
                    if (!szOutput.isEmpty()) {
                        return szOutput.split(" ");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs lpadmin, located through PathFinder, with a test queue name and device URI, then
     * returns bCan.
     */
    public boolean canExeclpadminWithoutPassword() {
        boolean bCan = false;
        ProcessStatus stat;
        String lpadminCmd = PathFinder.find("lpadmin");
        if (lpadminCmd != null) {
            stat = run(lpadminCmd, "-p", "\"testQ\"", "-v", "\"usb://testprn\"");
            if (stat == ProcessStatus.EXECUTE_COMPLETED) {
                if (hasOutputLines()) {
                    String szOutput = null;
                    for (String s : getOutputLines()) {
                        szOutput = s.trim();
                        if (!szOutput.isEmpty()) {
                            break;
                        }
                    }
                    if (!szOutput.isEmpty()) {
                        szOutput.split(" ");
                    }
                }
            }
        }
        return bCan;
    }

    /**
     * Resolves the name to a command string through PathFinder, then returns true when any "ps
     * aux" line contains that string. When the name does not resolve, it returns false without
     * running ps.
     */
    public boolean isProcessRunning(String process) {
        ProcessStatus stat;
        String processCmd = PathFinder.find(process);
        if (processCmd != null) {
            stat = run("ps", "aux");
            if (stat == ProcessStatus.EXECUTE_COMPLETED) {
                if (hasOutputLines()) {
                    String szOutput = null;
                    for (String s : getOutputLines()) {
                        szOutput = s.trim();
                        if (!szOutput.isEmpty()) {
                            if (szOutput.contains(processCmd)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Polls every 300 ms. The limit in milliseconds is m_timeOut times 1000, so 5 gives 5000, and
     * 180000 is used otherwise. When the limit passes, it sets the timeout flag and destroys the
     * process, which ends the worker's read or wait.
     */
    private class RunThreadWatchdog implements Runnable {

        @Override
        public void run() {
            int timeout = (m_timeOut > 0) ? m_timeOut * 1000 : 1000 * 60 * 3;
            while (m_bRunWatchdog) {
                m_time = System.currentTimeMillis();
                if ((m_time - m_start) > timeout) {
                    m_hastimeout = true;
                    pStatus = ProcessStatus.EXECUTE_TIMEOUT;
                    System.out.println("watchdog time out for " + m_command);
                    m_process.destroy();
                    pStatus = ProcessStatus.EXECUTE_TIMEOUT;
                    break;
                } else {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ex) {
                    }
                }
            }  // end while
        }

    }
}
