/*
 * MessageBox.showModal blocks until a button closes the box, so each call runs in its own thread
 * through Gui.inThread. The test then waits for the box, clicks a button by its text on the event
 * thread and checks the returned action command. It also checks that an empty message is rejected,
 * and that a box given a details path opens that path in the listed browser when its Tell me more
 * label is clicked.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.Test;

public class MessageBoxTest {

    @Test
    public void showModalReturnsTheButtonPressed() throws Exception {
        FutureTask<String> okCancel = Gui.inThread(() -> MessageBox.showModal(null, "Setup",
                "Printer not found", "Connect the printer", MessageBox.WARNING_ICON, MessageBox.OKCANCEL_OPTION));
        Gui.click(Gui.button(Gui.waitForWindow(MessageBox.class), "OK"));
        // The timed get fails the test if the box never returns, instead of hanging.
        assertEquals(MessageBox.OK_ACTION_COMMAND, okCancel.get(10, TimeUnit.SECONDS));

        FutureTask<String> retryOnly = Gui.inThread(() -> MessageBox.showModal(null, "Setup",
                "Printer busy", "Wait, then retry", MessageBox.WARNING_ICON, MessageBox.RETRYONLY_OPTION));
        Gui.click(Gui.button(Gui.waitForWindow(MessageBox.class), "Retry"));
        assertEquals(MessageBox.RETRY_ACTION_COMMAND, retryOnly.get(10, TimeUnit.SECONDS));

        try {
            // Called directly on the test thread because the test expects an exception before any
            // box is shown; the third argument is the empty one.
            MessageBox.showModal(null, "Setup", "", "Connect the printer");
            throw new AssertionError("an empty message was accepted");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("Invalid arguments"));
        }
    }

    @Test
    public void yesNoWithDetailsOpensTheDetailsInTheBrowser() throws Exception {
        // Only one browser is listed, so the details path must be logged by that program.
        Gui.listBrowsers(Gui.firefox());
        String details = Gui.stubData().resolve("details.html").toString();
        FutureTask<String> yesNo = Gui.inThread(() -> MessageBox.showModal(null, "Setup", "Quit setup?",
                "The printer is not set up yet", details, MessageBox.INFORMATION_ICON, MessageBox.YESNO_OPTION));
        MessageBox box = Gui.waitForWindow(MessageBox.class);

        JLabel tellMeMore = Gui.find(box, JLabel.class, l -> "Tell me more".equals(l.getText()));
        assertTrue(tellMeMore.isVisible());
        // A synthetic single click at (1, 1), dispatched on the event thread to the label's mouse
        // listeners.
        Gui.onEdt(() -> tellMeMore.dispatchEvent(new MouseEvent(tellMeMore, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 1, 1, 1, false)));
        List<String> opened = Gui.waitForBrowserLog();
        // The browser was given exactly one argument: the details path.
        assertEquals(List.of(details), opened);

        Gui.click(Gui.button(box, "No"));
        // The No button returns the cancel action command.
        assertEquals(MessageBox.CANCEL_ACTION_COMMAND, yesNo.get(10, TimeUnit.SECONDS));
    }
}
