/*
 * Checks print queue listings against a running CUPS server. Class setup writes the usblp data
 * file, links the mldnet backend into the CUPS backend folder if nothing is there, and adds one
 * USB queue and one network queue with lpadmin. Teardown removes both queues, and removes the link
 * only when this class made it. The tests compare PrintQueueList and RunProcess output, filtered
 * to this class's queues, and check the browser and PDF viewer lists read from data files.
 */
package melderia.apps.core.device.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import melderia.apps.core.device.printer.PortType;

/**
 * Print queues, browsers and the PDF viewer. Needs a running cupsd; adds a USB and a
 * network queue with lpadmin and removes them afterwards.
 */
public class PrintQueueListTest {

    private static final String USB_QUEUE = "device_usb";
    private static final String NET_QUEUE = "device_net";
    private static final File DATA = new File(System.getenv("STUB_DATA"));
    private static final Path BACKEND = Paths.get("/usr/lib/cups/backend/mldnet");
    /**
     * Set only when setup made the link, so teardown never deletes a backend that was already
     * installed.
     */
    private static boolean backendLinked = false;

    @BeforeClass
    public static void addQueues() throws Exception {
        write("usblp", "2;Melderia W250;usb://Melderia/W250?serial=9");
        // CUPS takes a queue's scheme only from an installed backend of that name.
        if (!Files.exists(BACKEND, LinkOption.NOFOLLOW_LINKS)) {
            Files.createSymbolicLink(BACKEND, Paths.get("stubs/driver/bin/mldnet").toAbsolutePath());
            backendLinked = true;
        }
        // With -E, lpadmin enables the new queue and makes it accept jobs.
        lpadmin("-p", USB_QUEUE, "-v", "usb://Melderia/W250?serial=9", "-P", "stubs/driver/etc/mldw250.ppd", "-E");
        lpadmin("-p", NET_QUEUE, "-v", "mldnet://[00:11:22:33:44:55]", "-P", "stubs/driver/etc/mldw250.ppd", "-E");
    }

    @AfterClass
    public static void removeQueues() throws Exception {
        try {
            lpadmin("-x", USB_QUEUE);
            lpadmin("-x", NET_QUEUE);
        } finally {
            if (backendLinked) {
                Files.delete(BACKEND);
            }
        }
    }

    private static void lpadmin(String... args) throws Exception {
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // cannot take the inserted command name.
        List<String> command = new ArrayList<String>(Arrays.asList(args));
        command.add(0, "lpadmin");
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    private static void write(String name, String... lines) throws Exception {
        // Creates the data folder on first use; Files.write then replaces whatever the file held
        // before.
        DATA.mkdirs();
        Files.write(new File(DATA, name).toPath(), Arrays.asList(lines));
    }

    /**
     * This test's queues as "name type address port", in the order listed.
     */
    private static List<String> describe(List<PrintQueue> queues) {
        List<String> found = new ArrayList<String>();
        for (PrintQueue queue : queues) {
            // Other queues on the same CUPS server are skipped, so the comparison still holds on a
            // shared machine.
            if (queue.getQueueName().equals(USB_QUEUE) || queue.getQueueName().equals(NET_QUEUE)) {
                // getrMACAddress is null for the USB queue, and string concatenation prints it as
                // null.
                found.add(queue.getQueueName() + " " + queue.getPortType() + " " + queue.getrMACAddress() + " " + queue.getUSBPort());
            }
        }
        return found;
    }

    @Test
    public void queuesAreListedWithPortTypesAndAddresses() {
        PrintQueueList list = new PrintQueueList();
        list.setAttachedPrinters();
        // PrintQueueList is expected to give the USB queue port 2, taken from the usblp line, and
        // the network queue port 0.
        assertEquals(Arrays.asList(USB_QUEUE + " " + PortType.USB + " null 2",
                NET_QUEUE + " " + PortType.NETWORK + " [00:11:22:33:44:55] 0"), describe(list.get()));

        // RunProcess.enumeratePrinters is expected to report port 0 for the USB queue as well.
        assertEquals(Arrays.asList(USB_QUEUE + " " + PortType.USB + " null 0",
                NET_QUEUE + " " + PortType.NETWORK + " [00:11:22:33:44:55] 0"), describe(new RunProcess().enumeratePrinters()));
    }

    @Test
    public void browsersAndPdfViewerAreListed() throws Exception {
        // Each line of these files is one program path; getPDFViewer is expected to return the
        // first viewer.
        write("browsers", "/usr/bin/browser-one", "/opt/browser-two");
        write("pdfviewers", "/usr/bin/viewer-one", "/usr/bin/viewer-two");
        RunProcess process = new RunProcess();
        assertEquals(Arrays.asList("/usr/bin/browser-one", "/opt/browser-two"), process.enumerateBrowsers());
        assertEquals("/usr/bin/viewer-one", process.getPDFViewer());

        // A browser launched just before another command still opens its own address.
        File log = new File(DATA, "firefox.log");
        // Deleted first so that the polling loop below waits for this launch's log and not an old
        // one.
        log.delete();
        process.launchBrowser(new File("stubs/bin/firefox").getAbsolutePath(), "http://www.melderia.example/");
        // Run right after the launch to check that a following command does not change the address
        // the launched program received.
        assertEquals(Arrays.asList("/usr/bin/browser-one", "/opt/browser-two"), process.enumerateBrowsers());
        // Polls up to 100 times at 100 ms, about 10 seconds, because the launched program writes
        // its log on its own time.
        for (int i = 0; i < 100 && !log.exists(); i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("http://www.melderia.example/"), Files.readAllLines(log.toPath()));

        // With both data files gone, an empty browser list and an empty viewer path are expected.
        new File(DATA, "browsers").delete();
        new File(DATA, "pdfviewers").delete();
        assertEquals(Collections.emptyList(), process.enumerateBrowsers());
        assertEquals("", process.getPDFViewer());
    }
}
