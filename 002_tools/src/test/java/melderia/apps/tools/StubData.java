package melderia.apps.tools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The data folder the stand-ins read, named by STUB_DATA.
 */
public class StubData {

    /**
     * This is read once at class load, and STUB_DATA must be set.
     */
    public static final File DIR = new File(System.getenv("STUB_DATA"));

    /**
     * Writes a data file, one line per string; no strings removes the file.
     */
    public static void write(String name, String... lines) throws IOException {
        DIR.mkdirs();
        File file = new File(DIR, name);
        // Passing no lines deletes the file, so the list or device it held is absent.
        if (lines.length == 0) {
            // A file that is already gone is no error.
            file.delete();
        } else {
            Files.write(file.toPath(), Arrays.asList(lines));
        }
    }
}
