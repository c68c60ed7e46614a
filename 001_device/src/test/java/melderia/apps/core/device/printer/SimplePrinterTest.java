/*
 * Tests a printer that PrinterFactory builds for a CUPS USB queue. Class setup writes the usblp
 * data file and adds the queue with lpadmin, and teardown removes the queue. Before building the
 * printer, each test rewrites libcommon-devices with one device line; the printer's status,
 * cartridges, ink levels and maintenance jobs are then checked against that line. The port given
 * to PrintQueue comes from LSDevice, so the usblp line's port 2 is what ties the queue to
 * /dev/usb/lp2.
 */
package melderia.apps.core.device.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import melderia.apps.core.device.cartridge.Cartridge;
import melderia.apps.core.device.util.PrintQueue;
import melderia.apps.core.device.util.PrinterInfoDefines;
import melderia.apps.tools.os.LSDevice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A USB queue in CUPS for a printer that findby_usblp.sh lists on port 2; the libcommon stand-in
 * answers for /dev/usb/lp2 from its data file.
 */
public class SimplePrinterTest {

    private static final String QUEUE = "dev_w250";
    /**
     * The same URI appears in the usblp line and in the queue definition, so LSDevice can match
     * the queue to port 2.
     */
    private static final String URI = "usb://Melderia/W250?serial=DEV1";
    private static final Path DATA = Paths.get(System.getenv("STUB_DATA"));

    @BeforeClass
    public static void addQueue() throws Exception {
        Files.createDirectories(DATA);
        Files.writeString(DATA.resolve("usblp"), "2;Melderia W250;" + URI + "\n");
        // If lpadmin exits non-zero, the assertion inside lpadmin fails the whole class setup.
        lpadmin("-p", QUEUE, "-v", URI, "-P", "stubs/driver/etc/mldw250.ppd");
    }

    @AfterClass
    public static void removeQueue() throws Exception {
        lpadmin("-x", QUEUE);
    }

    /**
     * Puts lpadmin in front of the arguments and asserts an exit status of 0; inheritIO sends
     * lpadmin's own output to the test log.
     */
    private static void lpadmin(String... args) throws Exception {
        String[] cmd = new String[args.length + 1];
        cmd[0] = "lpadmin";
        System.arraycopy(args, 0, cmd, 1, args.length);
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * Writes the devices file before the printer is built, so each test sees only the device line
     * it passes in.
     */
    private static BasePrinter printer(String devices) throws Exception {
        Files.writeString(DATA.resolve("libcommon-devices"), devices);
        return PrinterFactory.getSimplePrinter(new PrintQueue(QUEUE, PortType.USB, LSDevice.getUSBPort(QUEUE)));
    }

    @Test
    public void reportsStatusCartridgesAndInkLevels() throws Exception {
        // status=4 should read as COVER_OPEN, and cart1 and cart2 should become the black and
        // colour cartridges, in that order.
        BasePrinter printer = printer("/dev/usb/lp2 status=4 tech=2 cart1=0x90 cart2=0xa0 black=80 cyan=40 magenta=10 yellow=60\n");
        assertEquals("Melderia W250", printer.getModelName());
        assertNotNull(printer.getPrinterConfig());
        assertSame(PrinterStatus.COVER_OPEN, printer.getPrinterStatus());
        List<Cartridge> carts = printer.getCartridges();
        assertEquals(2, carts.size());
        assertSame(PrinterInfoDefines.cartridgeName.BLACK, carts.get(0).getName());
        assertEquals(80, carts.get(0).getInkLevel());
        // a colour cartridge is as full as its emptiest colour
        assertSame(PrinterInfoDefines.cartridgeName.COLOR, carts.get(1).getName());
        assertEquals(10, carts.get(1).getInkLevel());
    }

    @Test
    public void printerThatDoesNotAnswerCantCommunicate() throws Exception {
        // The line describes lp0, not the lp2 the queue maps to, so the printer gets no answer:
        // CANT_COMMUNICATE and no cartridges.
        BasePrinter printer = printer("/dev/usb/lp0 status=0 tech=2 cart1=0x90 cart2=0xa0\n");
        assertSame(PrinterStatus.CANT_COMMUNICATE, printer.getPrinterStatus());
        assertTrue(printer.getCartridges().isEmpty());
    }

    @Test
    public void maintenanceJobsReachThePrinter() throws Exception {
        BasePrinter printer = printer("/dev/usb/lp2 status=0 tech=2 cart1=0x90 cart2=0xa0\n");
        // Cleared after the printer is built, so the log holds only the four jobs below, numbered
        // 1 to 4 in call order.
        Files.deleteIfExists(DATA.resolve("libcommon-log"));
        printer.doAlignCartridges();
        printer.doCleanNozzle();
        printer.doDeepCleanNozzle();
        printer.doPrintTestPage();
        assertEquals(Arrays.asList("job /dev/usb/lp2 1", "job /dev/usb/lp2 2", "job /dev/usb/lp2 3", "job /dev/usb/lp2 4"),
                Files.readAllLines(DATA.resolve("libcommon-log")));
    }
}
