/*
 * Checks three helpers from util. FileHandler creates a file in a sub folder that does not exist
 * yet, writes two lines, and then reads them back one per read call; the test expects the missing
 * folder to cause no fault. FileFinder looks up a name in a folder path. AsciiToUnicode turns
 * escape sequences into characters.
 */
package melderia.apps.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File and text helpers.
 */
public class FileHelpersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileHandlerWritesAndReadsLines() {
        String dir = folder.getRoot() + "/sub/";
        FileHandler handler = new FileHandler();
        handler.create(dir, dir + "notes.txt");
        handler.write("first\nsecond\n");
        handler.close();
        assertFalse(handler.fault());

        handler.open(dir + "notes.txt");
        assertEquals("first", handler.read());
        assertEquals("second", handler.read());
        // Once both lines have been read, read returns null for the end of the file.
        assertNull(handler.read());
        handler.close();

        // Opening a file that is not there sets the fault flag; the call does not throw.
        handler.open(dir + "missing.txt");
        assertTrue(handler.fault());
    }

    @Test
    public void fileFinderFindsAFile() throws Exception {
        folder.newFile("present.txt");
        String path = folder.getRoot() + File.separator;
        assertTrue(new FileFinder().find("present.txt", path));
        assertFalse(new FileFinder().find("absent.txt", path));
    }

    @Test
    public void asciiToUnicodeConvertsEscapes() {
        assertEquals("caf\u00e9 \u20ac5 \\x", AsciiToUnicode.convert("caf\\u00e9 \\u20AC5 \\x"));
    }
}
