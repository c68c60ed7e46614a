/*
 * For each option set and button, runs PopupDialog.showModal in its own thread, clicks the button
 * by its text and checks the returned action command. A single page records which of its callbacks
 * each click reached.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;

import org.junit.Test;

public class PopupDialogTest {

    @Test
    public void eachButtonCallsItsPageCallback() throws Exception {
        List<String> calls = new ArrayList<String>();
        IPopupPage page = new IPopupPage() {
            public void onOk() { calls.add("ok"); }
            public void onCancel() { calls.add("cancel"); }
            public void onRetry() { calls.add("retry"); }
        };
        // Each row holds the option constant, the button to click and the action command expected
        // back.
        Object[][] cases = {
            {PopupDialog.OKCANCEL_OPTION, "OK", PopupDialog.OK_ACTION_COMMAND},
            {PopupDialog.OKCANCEL_OPTION, "Cancel", PopupDialog.CANCEL_ACTION_COMMAND},
            {PopupDialog.RETRYCANCEL_OPTION, "Retry", PopupDialog.RETRY_ACTION_COMMAND},
        };
        for (Object[] c : cases) {
            FutureTask<String> shown = Gui.inThread(() ->
                    PopupDialog.showModal(null, "Certificate", new JPanel(), page, (Integer) c[0]));
            Gui.click(Gui.button(Gui.waitForWindow(PopupDialog.class), (String) c[1]));
            assertEquals(c[2], shown.get(10, TimeUnit.SECONDS));
        }
        // Exactly one callback per case, in case order, shows that each button calls only its own
        // page method.
        assertEquals(List.of("ok", "cancel", "retry"), calls);
    }
}
