/*
 * Builds a JobStatus window for a job on a network printer. The printer's cartridges and ink
 * levels come from a libcommon-devices line written to the STUB_DATA folder. The test checks the
 * window title, the job title label, the icons in the tank panel and the progress text before and
 * after updateStatus.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import melderia.apps.core.device.printer.BasePrinter;
import melderia.apps.core.device.printer.PortType;
import melderia.apps.core.device.printer.PrinterFactory;
import melderia.apps.core.device.util.PrintQueue;

import org.junit.Test;

public class JobStatusTest {

    /**
     * This is a depth-first search in component order. A null name matches any name. A matching
     * container is returned before its children are searched.
     */
    private static Component find(Container c, Class<?> type, String name) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (name == null || name.equals(child.getName()))) {
                return child;
            }
            Component found = child instanceof Container ? find((Container) child, type, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * An ImageIcon built from a URL keeps that URL as its description. Stripping everything up to
     * the last slash keeps just the file name, for example ".../images/ink-black-2.png" becomes
     * "ink-black-2.png". A label with no icon gives null.
     */
    private static String icon(Component label) {
        ImageIcon icon = (ImageIcon) ((JLabel) label).getIcon();
        return icon == null ? null : icon.getDescription().replaceAll(".*/", "");
    }

    @Test
    public void showsTitleInkIconsAndPage() throws Exception {
        // the cartridges of a network printer the libcommon stand-in answers for
        Path data = Files.createDirectories(Paths.get(System.getenv("STUB_DATA")));
        // One line per device address, giving the status, the cartridges and the ink level of each
        // colour that the printer built below reads.
        Files.writeString(data.resolve("libcommon-devices"),
                "127.0.0.1 status=1 tech=2 cart1=0x90 cart2=0xa0 black=80 cyan=40 magenta=10 yellow=60\n");
        // The printer is looked up by the same address as the line above, so it gets those
        // cartridges.
        BasePrinter printer = PrinterFactory.getSimplePrinter(new PrintQueue("jobstatus_test", PortType.NETWORK, "127.0.0.1"));
        PrintJob job = new PrintJob("Melderia W250", "jobstatus_test", "report.pdf", 3, printer.getCartridges());

        JobStatus status = new JobStatus(null, "jobstatus_test", job);
        status.setVisible(true);
        assertEquals("jobstatus_test", status.getTitle());
        assertEquals("Printing report.pdf", ((JLabel) find(status, JLabel.class, "jobtitle")).getText());
        // tanks: black, yellow, cyan (also the colour cartridge), magenta
        Component[] tanks = ((Container) find(status, Container.class, "tankPanel")).getComponents();
        assertEquals("ink-black-2.png", icon(tanks[0]));
        // CartridgeIconFactory returns null both when no ink level rule applies and when no image
        // file exists, so this tank shows no icon.
        assertNull(icon(tanks[1]));
        assertEquals("ink-color-1.png", icon(tanks[2]));
        JProgressBar progress = (JProgressBar) find(status, JProgressBar.class, null);
        // Before any update the progress bar shows page 1; updateStatus(2) then moves it to page
        // 2.
        assertEquals("Processing page 1", progress.getString());
        status.updateStatus(2);
        assertEquals("Processing page 2", progress.getString());
        // The window is disposed so it stops showing and cannot be matched by later window
        // searches, which look only at shown windows.
        status.dispose();
    }
}
