/*
 * Checks that HDC reads a host's firmware version and supported characters from the
 * libcommon-devices file under STUB_DATA, and that firmware updates and host-name changes are
 * written as lines to the libcommon-log file. The device line and a flash file are written first,
 * and the old log is deleted, so the log ends up holding only this test's calls, in call order.
 */
package melderia.apps.core.device.jni;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class HDCTest {

    private static final Path DATA = Paths.get(System.getenv("STUB_DATA"));

    @Test
    public void firmwareAndHostName() throws Exception {
        Files.createDirectories(DATA);
        Files.writeString(DATA.resolve("libcommon-devices"), "127.0.0.1 status=0 fw=2.1.0 chars=abcdefghijklmnopqrstuvwxyz0123456789-\n");
        // Deleted before any call so that readAllLines at the end sees only this test's entries.
        Files.deleteIfExists(DATA.resolve("libcommon-log"));
        Path flash = Files.writeString(DATA.resolve("w250-2.2.0.fls"), "firmware");
        HDC hdc = new HDC("127.0.0.1");

        assertEquals("2.1.0", hdc.getFWVersion());
        assertEquals("abcdefghijklmnopqrstuvwxyz0123456789-", hdc.getSupportedCharacters("127.0.0.1"));
        assertEquals(0, hdc.updateFirmware(flash.toString(), "2.2.0", true, false));
        // a missing file is not sent
        assertEquals(1, hdc.updateFirmware(DATA.resolve("missing.fls").toString(), "2.2.0", true, false));
        // The last argument, 1 here and 0 on the next call, shows up as the third field of each
        // logged hostname line.
        assertEquals(0, hdc.addRemoveHostName("office-printer", 14, "", "127.0.0.1", "localhost", 1));
        assertEquals(0, hdc.addRemoveHostName("office-printer", 14, "", "127.0.0.1", "localhost", 0));
        assertEquals(Arrays.asList("firmware 127.0.0.1 2.2.0 " + flash,
                "hostname 127.0.0.1 1 office-printer localhost", "hostname 127.0.0.1 0 office-printer localhost"),
                Files.readAllLines(DATA.resolve("libcommon-log")));
    }
}
