/*
 * Opens the WebBrowser chooser for a fixed address in its own thread, since construction does not
 * return while the window is open. With two browsers listed, the test picks the second and checks
 * that the address reaches the browser log. With none listed, it checks the error dialog's title
 * and message.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import java.awt.Desktop;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.Test;

public class WebBrowserTest {

    private static final String PAGE = "http://localhost/help/index.html";

    @Test
    public void chosenBrowserOpensTheAddress() throws Exception {
        // A symbolic link to the same program gives a second list entry with its own path that
        // still writes to the same log. Any old link is deleted first, because creating a link
        // over an existing file fails.
        Path second = Gui.stubData().resolve("firefox2");
        Files.deleteIfExists(second);
        Files.createSymbolicLink(second, Paths.get(Gui.firefox()));
        Gui.listBrowsers(Gui.firefox(), second.toString());
        FutureTask<WebBrowser> chooser = Gui.inThread(() -> new WebBrowser(null, true, PAGE));
        WebBrowser dialog = Gui.waitForWindow(WebBrowser.class);

        JList<?> list = Gui.find(dialog, JList.class, l -> "webBrowserList".equals(l.getName()));
        AbstractButton cont = Gui.find(dialog, AbstractButton.class, b -> "webBrowserContinueButton".equals(b.getName()));
        assertEquals(2, list.getModel().getSize());
        // Polls up to 200 times 50 ms, which is 10 seconds, for the Continue button to become
        // enabled.
        for (int i = 0; i < 200 && !cont.isEnabled(); i++) {
            Thread.sleep(50);   // the first browser is selected once the window has opened
        }
        Gui.onEdt(() -> list.setSelectedIndex(1));
        assertEquals(second.toString(), list.getSelectedValue());
        Gui.click(cont);
        // Returns once Continue has closed the chooser.
        chooser.get(10, TimeUnit.SECONDS);
        assertEquals(List.of(PAGE), Gui.waitForBrowserLog());
    }

    @Test
    public void noBrowserShowsTheErrorMessage() throws Exception {
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
        Gui.listBrowsers();
        FutureTask<WebBrowser> none = Gui.inThread(() -> new WebBrowser(null, true, PAGE));
        // The error is found as any shown JDialog that contains a JOptionPane.
        JDialog error = Gui.waitForWindow(JDialog.class, d -> Gui.find(d, JOptionPane.class, p -> true) != null);

        assertEquals("No web browser was found on this computer.", error.getTitle());
        assertEquals("Install a web browser, then try again.",
                Gui.find(error, JOptionPane.class, p -> true).getMessage());
        // Clicks the pane's first button to close the error, which lets the constructor return.
        Gui.click(Gui.find(error, AbstractButton.class, b -> true));
        none.get(10, TimeUnit.SECONDS);
    }
}
