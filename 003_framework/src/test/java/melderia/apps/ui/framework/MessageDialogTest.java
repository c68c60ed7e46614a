/*
 * Shows one non-modal MessageDialog twice on the event thread and checks that it stays shown and
 * that the second call replaces the message text. It then clicks Cancel Job and checks the clicked
 * flag, the returned action and that the dialog is hidden.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

public class MessageDialogTest {

    private static String message(MessageDialog dialog) {
        return Gui.find(dialog, JLabel.class, l -> "errorMessageLabel".equals(l.getName())).getText();
    }

    @Test
    public void nonModalDialogIsReusedAndReportsCancelJob() throws Exception {
        // A one-element array lets the lambda on the event thread store the dialog, because a
        // captured local variable must be effectively final.
        MessageDialog[] dialog = new MessageDialog[1];
        Gui.onEdt(() -> {
            dialog[0] = new MessageDialog(null, false);
            dialog[0].showNonModal(null, "Printing", "Printing page 1", "Please wait",
                    MessageDialog.INFORMATION_ICON, MessageDialog.CANCELJOBONLY_OPTION);
        });
        assertTrue(dialog[0].isShowing());
        assertEquals("Printing page 1", message(dialog[0]));

        Gui.onEdt(() -> dialog[0].showNonModal(null, "Printing", "Printing page 2", "Please wait",
                MessageDialog.INFORMATION_ICON, MessageDialog.CANCELJOBONLY_OPTION));
        assertTrue(dialog[0].isShowing());
        assertEquals("Printing page 2", message(dialog[0]));
        assertFalse(dialog[0].isButtonClicked());

        Gui.click(Gui.button(dialog[0], "Cancel Job"));
        assertTrue(dialog[0].isButtonClicked());
        assertEquals(MessageDialog.CANCELJOB_ACTION_COMMAND, dialog[0].getButtonAction());
        assertFalse(dialog[0].isVisible());
        // The dialog is already hidden by the click; close still runs on the event thread.
        Gui.onEdt(dialog[0]::close);
    }
}
