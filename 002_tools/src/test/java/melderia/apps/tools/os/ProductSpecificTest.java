package melderia.apps.tools.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;

import melderia.apps.tools.StubData;

/**
 * Product launches, which start their programs without waiting for them.
 */
public class ProductSpecificTest {

    /**
     * The text the stand-in wrote to the log, waiting up to ten seconds for it.
     */
    private static String awaitLog(String name) throws Exception {
        File log = new File(StubData.DIR, name);
        // Polls every 100 ms up to 100 times, ten seconds in all, because the launch returns
        // before the program has written its log.
        for (int i = 0; i < 100 && !log.exists(); i++) {
            Thread.sleep(100);
        }
        // The file can exist before its text is in it, so a short pause lets the writer finish.
        Thread.sleep(200);
        return new String(Files.readAllBytes(log.toPath())).trim();
    }

    @Test
    public void homePageOpensInTheFirstBrowserListed() throws Exception {
        // The first listed browser does not exist, so the page must open in the second.
        StubData.write("browsers", "/no/such/browser", new File("stubs/bin/firefox").getAbsolutePath());
        StubData.write("firefox.log");
        ProductSpecific.launchProductHomePage("Melderia W250");
        assertEquals("http://www.melderia.example/w250.html", awaitLog("firefox.log"));

        // A name with spaces around it finds its product; an unknown one gets the Default page.
        StubData.write("firefox.log");
        ProductSpecific.launchProductHomePage(" Melderia W250 ");
        assertEquals("http://www.melderia.example/w250.html", awaitLog("firefox.log"));
        StubData.write("firefox.log");
        ProductSpecific.launchProductHomePage("Melderia X999");
        assertEquals("http://www.melderia.example", awaitLog("firefox.log"));

        // With no browser listed nothing is opened.
        StubData.write("browsers");
        assertNull(PathFinder.findBrowsers());
    }

    @Test
    public void launcherScriptStartsInTheUsersLanguage() throws Exception {
        StubData.write("launcher.log");
        Locale locale = Locale.getDefault();
        // The launcher reads the default locale, so it is switched just for the launch.
        Locale.setDefault(Locale.FRANCE);
        try {
            assertTrue(ProductSpecific.launchLPT());
        } finally {
            // Restored in finally so a failed launch cannot leave later tests running in French.
            Locale.setDefault(locale);
        }
        // Locale.FRANCE gives language fr and country FR.
        assertEquals("fr FR", awaitLog("launcher.log"));
    }
}
