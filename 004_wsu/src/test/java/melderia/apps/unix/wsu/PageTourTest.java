/*
 * Runs WSUDialogTest's main in a separate JVM on this JVM's class path, with its output and errors
 * written to a log in the STUB_DATA directory. It then checks that the run ended within a minute
 * with exit code 0. It also checks that the log lines naming pages list each of the ten pages
 * once, in order.
 */
package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * WSUDialogTest.main shows pages 0 to 9 in test mode and exits. It calls System.exit, so
 * it runs in a JVM of its own.
 */
public class PageTourTest
{
    @Test
    public void tourShowsPagesZeroToNineAndExitsWithZero() throws Exception
    {
        // STUB_DATA must be set, since new File(null) throws NullPointerException.
        File data = new File(System.getenv("STUB_DATA"));
        data.mkdirs();
        File log = new File(data, "tour.log");
        Process tour = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), WSUDialogTest.class.getName())
                .redirectErrorStream(true).redirectOutput(log).start();
        boolean ended = tour.waitFor(60, TimeUnit.SECONDS);
        // Kills the child if the wait timed out, so no JVM outlives the test.
        tour.destroyForcibly();
        // The log is read before any assertion so that every failure message shows the child's
        // output.
        String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(output, ended);
        // Checked only after ended, because exitValue throws while the process still runs.
        assertEquals(output, 0, tour.exitValue());

        List<String> pages = Arrays.asList("WelcomePage", "UsbConnectPage", "WirelessNotSupportedPage",
                "PrinterSelectionPage", "SiteListPage", "OtherNetworkPage", "PasswordPage", "SummaryPage",
                "ConnectingPage", "UsbRemovePage");
        // Only lines exactly equal to a page name are kept, so a skipped, repeated or reordered
        // page makes the lists differ.
        assertEquals(output, pages, Arrays.stream(output.split("\n")).filter(pages::contains).collect(Collectors.toList()));
    }
}
