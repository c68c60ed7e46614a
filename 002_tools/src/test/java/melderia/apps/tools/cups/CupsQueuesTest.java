/*
 * Checks LSDevice, Cups and CupsPPD against a running CUPS server with four queues. Two USB queues
 * match the two printers in the usblp data file, one network queue uses the mldnet backend, and
 * one USB queue uses a renamed copy of the driver's PPD so it appears as a different printer.
 * Setup links the backend if it is absent, and teardown removes every queue and any link setup
 * made. The tests cover connection types, ports, model names, URIs and PPD attributes, and check
 * that the foreign queue and an unknown queue are left out.
 */
package melderia.apps.tools.cups;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import melderia.apps.tools.StubData;
import melderia.apps.tools.os.LSDevice;

/**
 * Print queues as CUPS holds them. Needs a running cupsd; adds its queues with lpadmin
 * and removes them afterwards.
 */
public class CupsQueuesTest {

    private static final String USB_QUEUE = "tools_usb";
    private static final String USB_QUEUE2 = "tools_usb2";
    private static final String NET_QUEUE = "tools_net";
    private static final String OTHER_QUEUE = "tools_other";
    private static final Path BACKEND = Paths.get("/usr/lib/cups/backend/mldnet");
    private static final String DRIVER_PPD = "stubs/driver/etc/mldw250.ppd";
    /**
     * Set only when setup made the link, so teardown never removes a backend that was already
     * installed.
     */
    private static boolean backendLinked = false;

    @BeforeClass
    public static void addQueues() throws Exception {
        // Each line reads port;model;URI, and ports 0 and 1 are what the USB port lookups below
        // expect.
        StubData.write("usblp", "0;Melderia P150;usb://Melderia/P150?serial=7",
                "1;Melderia W250;usb://Melderia/W250?serial=42");
        String ppd = new String(Files.readAllBytes(Paths.get(DRIVER_PPD)));
        // The copy renames both the PCFileName and the model, so nothing in it names the driver's
        // PPD or model.
        StubData.write("other.ppd", ppd.replace("mldw250.ppd", "other.ppd").replace("Melderia W250", "Other Printer"));
        // CUPS takes a queue's scheme only from an installed backend of that name.
        if (!Files.exists(BACKEND, LinkOption.NOFOLLOW_LINKS)) {
            Files.createSymbolicLink(BACKEND, Paths.get("stubs/driver/bin/mldnet").toAbsolutePath());
            backendLinked = true;
        }
        lpadmin("-p", USB_QUEUE, "-v", "usb://Melderia/W250?serial=42", "-P", DRIVER_PPD, "-E");
        lpadmin("-p", USB_QUEUE2, "-v", "usb://Melderia/P150?serial=7", "-P", DRIVER_PPD, "-E");
        // A MAC in a URI's host must be in brackets for CUPS.
        lpadmin("-p", NET_QUEUE, "-v", "mldnet://[00:11:22:33:44:55]", "-P", DRIVER_PPD, "-E");
        // This queue's PPD path points into the data folder, not at the driver's PPD file.
        lpadmin("-p", OTHER_QUEUE, "-v", "usb://Other/Printer", "-P", new File(StubData.DIR, "other.ppd").getPath(), "-E");
    }

    @AfterClass
    public static void removeQueues() throws Exception {
        try {
            // The loop stops at the first lpadmin that fails, and the finally block still removes
            // the link.
            for (String queue : new String[]{USB_QUEUE, USB_QUEUE2, NET_QUEUE, OTHER_QUEUE}) {
                lpadmin("-x", queue);
            }
        } finally {
            if (backendLinked) {
                Files.delete(BACKEND);
            }
        }
    }

    private static void lpadmin(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "lpadmin";
        System.arraycopy(args, 0, command, 1, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    @Test
    public void queuesAreListedWithTheirConnections() {
        assertEquals(LSDevice.USB_ADAPTER, LSDevice.getConnectionType(USB_QUEUE));
        assertEquals(LSDevice.NETWORK_ADAPTER, LSDevice.getConnectionType(NET_QUEUE));
        assertEquals(LSDevice.USB_ADAPTER, Cups.getConnectionType(USB_QUEUE));
        assertEquals(LSDevice.NETWORK_ADAPTER, Cups.getConnectionType(NET_QUEUE));
        assertTrue(Cups.isQueueNameExisting(USB_QUEUE) && Cups.isQueueNameExisting(NET_QUEUE));

        // Port 1 comes from the usblp line whose URI matches this queue's device URI.
        assertEquals(1, LSDevice.getUSBPort(USB_QUEUE));
        assertEquals("Melderia W250", LSDevice.getModelName(USB_QUEUE));
        // The network port is the bracketed host from the device URI, brackets kept.
        assertEquals("[00:11:22:33:44:55]", LSDevice.getNetworkPort(NET_QUEUE));
        // Each entry reads queue name, a colon, then the network port.
        assertTrue(LSDevice.getAttachedNetwork().contains(NET_QUEUE + ":[00:11:22:33:44:55]"));
        // Two attached USB printers: each one's queue is reported.
        assertTrue(LSDevice.getAttachedQueueNames().containsAll(Arrays.asList(USB_QUEUE, USB_QUEUE2)));
        assertTrue(LSDevice.getSupportedQueues().containsAll(Arrays.asList(USB_QUEUE, NET_QUEUE)));

        CupsPPD ppd = new CupsPPD(NET_QUEUE);
        // Attributes are looked up by keyword in the queue's installed PPD.
        assertEquals("mldw250.ppd", ppd.getAttribute("PCFileName"));
        assertEquals("Melderia W250", ppd.getAttribute("NickName"));
        assertEquals("MFG:Melderia;MDL:W250;", ppd.getAttribute("1284DeviceID"));
    }

    @Test
    public void usbPrintersAreFoundByModel() {
        // A model name maps to the device path /dev/usb/lpN, where N is the port from its usblp
        // line.
        assertEquals("/dev/usb/lp0", LSDevice.getUSBPortFromModelName("Melderia P150"));
        assertEquals("/dev/usb/lp1", LSDevice.getUSBPortFromModelName("Melderia W250"));
        assertEquals(0, LSDevice.getUSBPortNumberFromModelName("Melderia P150"));
        assertEquals(1, LSDevice.getUSBPortNumberFromModelName("Melderia W250"));
        // An unknown model gives -1 instead of throwing.
        assertEquals(-1, LSDevice.getUSBPortNumberFromModelName("Melderia X999"));
        assertEquals("usb://Melderia/P150?serial=7", LSDevice.getURI("Melderia P150"));
        assertArrayEquals(new int[]{0, 1}, LSDevice.getAttachedUsbPorts());
        // Labels count printers from 1, one more than their port: port 0 becomes #1 and port 1
        // becomes #2.
        assertEquals(Arrays.asList("Melderia P150 #1", "Melderia W250 #2"), LSDevice.getUSBModelNamePortAttached());
    }

    @Test
    public void foreignAndMissingQueuesAreLeftOut() {
        // A queue whose PPD the driver did not install is no USB queue of the product's.
        assertTrue(LSDevice.getUSBQueues().contains(USB_QUEUE));
        assertFalse(LSDevice.getUSBQueues().contains(OTHER_QUEUE));
        assertFalse(LSDevice.getSupportedQueues().contains(OTHER_QUEUE));

        // An unknown queue gives UNDEFINED; its PPD attributes, like an unknown keyword in a real
        // PPD, read as null.
        assertEquals(LSDevice.UNDEFINED, LSDevice.getConnectionType("tools_missing"));
        assertFalse(Cups.isQueueNameExisting("tools_missing"));
        assertNull(new CupsPPD("tools_missing").getAttribute("ModelName"));
        assertNull(new CupsPPD(USB_QUEUE).getAttribute("NoSuchKeyword"));
    }
}
