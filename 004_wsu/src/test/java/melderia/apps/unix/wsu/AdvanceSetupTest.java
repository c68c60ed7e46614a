package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import melderia.apps.ui.framework.MessageBox;
import melderia.apps.ui.framework.Wizard;

/**
 * Job 11: the advanced setup page and its popups, as a user drives them, fill the advanced summary.
 * Popups are modal on the event thread, so their buttons are pressed with invokeLater and this
 * thread waits for the windows they open and close.
 */
public class AdvanceSetupTest {

    private Wizard wizard;

    @Test
    public void popupSettingsReachTheSummaryAndABadWepKeyIsRefused() throws Exception {
        WSUAdvanceSetupPage setup = new WSUAdvanceSetupPage();
        AdvanceSettingsSummaryPage summary = new AdvanceSettingsSummaryPage();
        SwingUtilities.invokeAndWait(() -> {
            wizard = new Wizard("advanced");
            wizard.addWizardPage(setup);
            wizard.addWizardPage(summary);
            setup.getWizardService().set("SSID", "Garden");
            wizard.setCurrentWizardPage(WSUAdvanceSetupPage.IDENTIFIER);
            wizard.showModal(false);
        });
        Window wizardWindow = SwingUtilities.getWindowAncestor(setup);

        // Ad hoc mode opens the channel list; open authentication comes with WEP.
        select(setup, "Ad hoc", "Ad hoc");
        select(setup, "Automatic", "6");
        ConfigureWEPEncryptionPanel wep = open(setup, "Configure Encryption...", ConfigureWEPEncryptionPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            List<JPasswordField> keys = all(wep, JPasswordField.class);
            keys.get(0).setText("abcde");
            keys.get(1).setText("0123456789");
            all(wep, JComboBox.class).get(0).setSelectedItem("2");
        });
        press(wep, "OK");
        gone(wep);

        // A key of six characters is refused with a message and the stored keys stay.
        ConfigureWEPEncryptionPanel again = open(setup, "Configure Encryption...", ConfigureWEPEncryptionPanel.class);
        SwingUtilities.invokeAndWait(() -> all(again, JPasswordField.class).get(0).setText("abcdef"));
        press(again, "OK");
        MessageBox refusal = showing(MessageBox.class);
        assertTrue(texts(refusal).contains("A WEP key is not valid; nothing was changed."));
        press(refusal, "OK");
        gone(again);
        assertEquals("abcde", AdvanceSetupData.getInstance().getWEPKey1());

        press(wizardWindow, "Next >");
        List<String> shown = showKeys(summary);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ad hoc", "Garden", "6", "Open", "abcde", "0123456789", "2")));

        // Back to infrastructure with 802.1X: the user typed in the authentication popup reaches
        // the summary and the settings the configure step reads.
        press(wizardWindow, "< Back");
        select(setup, "Ad hoc", "Infrastructure");
        select(setup, "802.1X (RADIUS)", "802.1X (RADIUS)");
        ConfigureAuthenticationPanel auth = open(setup, "Configure Authentication...", ConfigureAuthenticationPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            for (JTextField field : all(auth, JTextField.class)) {
                field.setText(field instanceof JPasswordField ? "secret1" : "alice");
            }
        });
        press(auth, "OK");
        gone(auth);

        press(wizardWindow, "Next >");
        shown = showKeys(summary);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Infrastructure", "Garden", "Automatic", "802.1X (RADIUS)", "abcde")));
        Field user = AdvanceSettingsSummaryPanel.class.getDeclaredField("username");
        user.setAccessible(true);
        assertEquals("alice", user.get(all(summary, AdvanceSettingsSummaryPanel.class).get(0)));
        assertEquals("alice", AdvanceSetupData.getInstance().getUserAuthentication().getUser());
        SwingUtilities.invokeAndWait(wizard::close);
    }

    /** Selects an item in the combo box that lists the given item, then lets queued updates run. */
    private static void select(Container root, String listed, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (JComboBox<?> box : all(root, JComboBox.class)) {
                for (int i = 0; i < box.getItemCount(); i++) {
                    if (listed.equals(box.getItemAt(i))) {
                        box.setSelectedItem(item);
                        return;
                    }
                }
            }
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Presses the button and returns the popup panel it opens. */
    private static <T extends Component> T open(Container root, String button, Class<T> type) throws Exception {
        press(root, button);
        return showing(type);
    }

    /** Clicks the button with the text in the window of root, later on the event thread. */
    private static void press(Component root, String text) throws Exception {
        Window window = root instanceof Window ? (Window) root : SwingUtilities.getWindowAncestor(root);
        SwingUtilities.invokeAndWait(() -> { });
        for (AbstractButton button : all(window, AbstractButton.class)) {
            if (text.equals(button.getText()) && button.isShowing()) {
                SwingUtilities.invokeLater(button::doClick);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Presses Show keys on the summary (it answers the mouse release) and returns its texts. */
    private static List<String> showKeys(AdvanceSettingsSummaryPage summary) throws Exception {
        List<String> texts = new ArrayList<String>();
        SwingUtilities.invokeAndWait(() -> {
            for (AbstractButton button : all(summary, AbstractButton.class)) {
                if ("Show keys".equals(button.getText())) {
                    button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED,
                            System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
                }
            }
            texts.addAll(texts(summary));
        });
        return texts;
    }

    private static List<String> texts(Container root) {
        List<String> texts = new ArrayList<String>();
        for (JLabel label : all(root, JLabel.class)) {
            texts.add(label.getText());
        }
        return texts;
    }

    /** Waits up to ten seconds for a showing component of the type, in any window. */
    private static <T extends Component> T showing(Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                for (T found : all(window, type)) {
                    if (found.isShowing()) {
                        return found;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Waits up to ten seconds for the popup that holds the panel to close. */
    private static void gone(Component panel) throws Exception {
        for (int i = 0; i < 100 && panel.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(panel.isShowing());
    }

    private static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }
}
