/*
 * Checks that DetailFactory caches text by file path, so a file changed after its first read still
 * gives the old text and a missing file gives null. Also checks that HelpFile puts the default
 * locale's language folder between the help root and the file name, and rejects an empty root.
 */
package melderia.apps.tools.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.Test;

import melderia.apps.tools.config.HelpFile;

public class DetailFactoryTest {

    @Test
    public void detailTextIsReadOnceAndCached() throws Exception {
        Path dir = Files.createDirectories(Paths.get(System.getenv("STUB_DATA")));
        Path file = dir.resolve("detail.txt");
        Files.writeString(file, "Check the cable.");
        assertEquals("Check the cable.", DetailFactory.getDetails(file.toString()));
        // Rewritten so that an unchanged result on the next call proves the text came from the
        // cache.
        Files.writeString(file, "Changed text.");
        assertEquals("Check the cable.", DetailFactory.getDetails(file.toString()));
        assertNull(DetailFactory.getDetails(dir.resolve("missing.txt").toString()));
    }

    @Test
    public void helpFileBuildsTheLanguagePath() throws Exception {
        Locale locale = Locale.getDefault();
        // A German default gives the de folder; the old locale is restored in finally so later
        // tests are not affected.
        Locale.setDefault(Locale.GERMAN);
        try {
            HelpFile help = new HelpFile("docs/help");
            help.setHelpFile("setup.html");
            assertEquals("docs/help/de/setup.html", help.getHelpFileFullPath());
        } finally {
            Locale.setDefault(locale);
        }
        try {
            // An empty root is expected to throw with the message Invalid Argument.
            new HelpFile("");
            fail("an empty help root was accepted");
        } catch (Exception expected) {
            assertEquals("Invalid Argument", expected.getMessage());
        }
    }
}
