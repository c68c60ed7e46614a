/*
 * Checks USB and network printer discovery from the usblp and netprinters data files, each of
 * which lists one supported printer and one other printer, and how PrintersTableModel turns the
 * results into rows. Setup rewrites both data files and the rootme password file before each test.
 * Network listing with a password is checked with the right password and with a refused one, which
 * empties the table.
 */
package melderia.apps.tools.os;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import melderia.apps.tools.StubData;

/**
 * The printers findby_usblp.sh and the network backend report, as the discoverers and
 * the table models give them.
 */
public class PrinterDiscoveryTest {

    @Before
    public void attachPrinters() throws Exception {
        StubData.write("usblp", "0;Melderia W250;usb://Melderia/W250?serial=1", "1;Other Printer;usb://Other/Printer");
        StubData.write("netprinters", "00:11:22:33:44:55;Melderia W250", "00:aa:bb:cc:dd:ee;Other Printer");
        StubData.write("rootme.password", "s3cret");
    }

    private static String[] row(PrintersTableModel model, int index) {
        // Each row in the data vector is itself a Vector; it is copied into a two-column String
        // array for comparison.
        return ((Vector<?>) model.getDataVector().get(index)).toArray(new String[2]);
    }

    @Test
    public void discoverersAndTableListTheSupportedPrinters() {
        UsbAttachedPrinterDiscoverer usb = new UsbAttachedPrinterDiscoverer();
        assertTrue(usb.discover());
        // Only the supported model is kept, in the form model=port.
        assertEquals(Arrays.asList("Melderia W250=0"), usb.printerList);

        EthernetPrinterDiscoverer network = new EthernetPrinterDiscoverer();
        assertTrue(network.discover());
        // The network discoverer keeps both printers; only one network row is expected in the
        // table below.
        assertEquals(2, network.printerList.size());
        assertTrue(network.printerList.get(0).startsWith("network mldnet://00:11:22:33:44:55 \"Melderia W250\""));

        PrintersTableModel model = new PrintersTableModel(new String[]{"Printer", "Connection"});
        model.setContentType(PrintersTableModel.ContentType.UsbAndNetwork);
        // refresh returns 2: one USB printer and one network printer of the supported model.
        assertEquals(2, model.refresh());
        model.updateTable();
        assertEquals(2, model.getRowCount());
        // A USB row shows the port in parentheses; a network row shows the hardware address.
        assertArrayEquals(new String[]{"Melderia W250 (0)", "usb"}, row(model, 0));
        assertArrayEquals(new String[]{"Melderia W250 (00:11:22:33:44:55)", "network"}, row(model, 1));
    }

    @Test
    public void networkDiscoveryWithPasswordAndLostPrinters() throws Exception {
        PrintersTableModel model = new PrintersTableModel(new String[]{"Printer", "Address"});
        model.setContentType(PrintersTableModel.ContentType.Network);
        model.setPassword("s3cret");
        assertEquals(1, model.refresh());
        model.updateTable();
        assertArrayEquals(new String[]{"Melderia W250", "00:11:22:33:44:55"}, row(model, 0));

        // A refused password finds nothing, and the printers found before are dropped.
        model.setPassword("wrong");
        assertEquals(0, model.refresh());
        model.updateTable();
        assertEquals(0, model.getRowCount());

        // Calling write with no lines deletes the usblp file, so USB discovery returns false.
        StubData.write("usblp");
        assertFalse(new UsbAttachedPrinterDiscoverer().discover());
    }
}
