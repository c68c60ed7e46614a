package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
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
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The advanced setup page and its popups, as a user drives them, fill the advanced summary.
 * Popups are modal on the event thread, so their buttons are pressed with invokeLater and this
 * thread waits for the windows they open and close.
 */
public class AdvanceSetupTest {

    /**
     * A field, so lambdas on the event thread can set it and later code can close it.
     */
    private Wizard wizard;

    @Test
    public void popupSettingsReachTheSummaryAndABadWepKeyIsRefused() throws Exception {
        WSUAdvanceSetupPage setup = new WSUAdvanceSetupPage();
        AdvanceSettingsSummaryPage summary = new AdvanceSettingsSummaryPage();
        // The wizard is built and shown on the event thread; showModal(false) returns, so this
        // thread goes on.
        SwingUtilities.invokeAndWait(() -> {
            wizard = new Wizard("advanced");
            wizard.addWizardPage(setup);
            wizard.addWizardPage(summary);
            // The SSID is put in the session directly, as an earlier page would.
            setup.getWizardService().set("SSID", "Garden");
            wizard.setCurrentWizardPage(WSUAdvanceSetupPage.IDENTIFIER);
            wizard.showModal(false);
        });
        Window wizardWindow = SwingUtilities.getWindowAncestor(setup);

        // Ad hoc mode opens the channel list; open authentication comes with WEP.
        select(setup, "Ad hoc", "Ad hoc");
        // The channel list is the one listing Automatic; channel 6 is chosen.
        select(setup, "Automatic", "6");
        ConfigureWEPEncryptionPanel wep = open(setup, "Configure Encryption...", ConfigureWEPEncryptionPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            List<JPasswordField> keys = all(wep, JPasswordField.class);
            // Keys of 5 and 10 characters pass the WEP rule and are stored.
            keys.get(0).setText("abcde");
            keys.get(1).setText("0123456789");
            // Default transmit key 2, stored as 2 and shown on the summary.
            all(wep, JComboBox.class).get(0).setSelectedItem("2");
        });
        press(wep, "OK");
        gone(wep);

        // A key of six characters is refused with a message and the stored keys stay.
        ConfigureWEPEncryptionPanel again = open(setup, "Configure Encryption...", ConfigureWEPEncryptionPanel.class);
        // Six characters fail the WEP rule, so nothing from this popup is stored.
        SwingUtilities.invokeAndWait(() -> all(again, JPasswordField.class).get(0).setText("abcdef"));
        press(again, "OK");
        MessageBox refusal = TestSwing.showing(MessageBox.class, 10);
        assertTrue(texts(refusal).contains("A WEP key is not valid; nothing was changed."));
        press(refusal, "OK");
        gone(again);
        // The first key keeps its earlier value.
        assertEquals("abcde", AdvanceSetupData.getInstance().getWEPKey1());

        press(wizardWindow, "Next >");
        List<String> shown = showKeys(summary);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Ad hoc", "Garden", "6", "Open", "abcde", "0123456789", "2")));

        // Back to infrastructure with 802.1X: the user typed in the authentication popup reaches
        // the summary and the settings the configure step reads.
        press(wizardWindow, "< Back");
        select(setup, "Ad hoc", "Infrastructure");
        select(setup, "802.1X (RADIUS)", "802.1X (RADIUS)");
        // Without a user name the popup refuses the entry with a message.
        ConfigureAuthenticationPanel nameless = open(setup, "Configure Authentication...", ConfigureAuthenticationPanel.class);
        press(nameless, "OK");
        press(TestSwing.showing(MessageBox.class, 10), "OK");
        gone(nameless);
        ConfigureAuthenticationPanel auth = open(setup, "Configure Authentication...", ConfigureAuthenticationPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            // JPasswordField extends JTextField, so the same loop fills user names and passwords.
            for (JTextField field : all(auth, JTextField.class)) {
                field.setText(field instanceof JPasswordField ? "secret1" : "alice");
            }
        });
        press(auth, "OK");
        gone(auth);
        // The closed popups' panels stop polling their tick boxes.
        TestSwing.waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(ConfigureAuthenticationPanel.class.getName())), 5);

        press(wizardWindow, "Next >");
        shown = showKeys(summary);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Infrastructure", "Garden", "Automatic", "802.1X (RADIUS)", "abcde")));
        // The summary keeps the user name in a private field, read here by reflection.
        Field user = AdvanceSettingsSummaryPanel.class.getDeclaredField("username");
        user.setAccessible(true);
        assertEquals("alice", user.get(all(summary, AdvanceSettingsSummaryPanel.class).get(0)));
        assertEquals("alice", AdvanceSetupData.getInstance().getUserAuthentication().getUser());
        SwingUtilities.invokeAndWait(wizard::close);
    }

    @Test
    public void pagesShownAgainKeepTheirPanelAndTheIndicatorPageLetsTheUserOn() throws Exception {
        WizardPageAdapter[] pages = {new ConfigureAESEncryptionPage(), new ConfigureTKIPEncryptionPage(),
                new ConfigureWEPEncryptionPage(), new ConfigureAuthenticationPage(),
                new InstallCACertificatePage(), new InstallSignedCertificatePage()};
        for (WizardPageAdapter page : pages) {
            // Each page is activated twice on the event thread; a panel added again would raise
            // the count.
            int[] counts = TestSwing.onEdt(() -> {
                page.onWizardPageActivate();
                int first = page.getComponentCount();
                page.onWizardPageActivate();
                return new int[] {first, page.getComponentCount()};
            });
            assertEquals(page.getClass().getSimpleName(), counts[0], counts[1]);
        }

        WifiIndicatorPage indicator = new WifiIndicatorPage();
        SwingUtilities.invokeAndWait(() -> {
            wizard = new Wizard("indicator");
            wizard.addWizardPage(indicator);
            wizard.setCurrentWizardPage(WifiIndicatorPage.IDENTIFIER);
            wizard.showModal(false);
        });
        // Next on the indicator page is enabled as soon as the page shows.
        assertTrue(TestSwing.onEdt(() -> TestSwing.find(SwingUtilities.getWindowAncestor(indicator), AbstractButton.class,
                b -> Wizard.WIZARD_BUTTON_NEXT.equals(b.getActionCommand())).isEnabled()));
        SwingUtilities.invokeAndWait(wizard::close);
    }

    /** Selects an item in the combo box that lists the given item, then lets queued updates run. */
    private static void select(Container root, String listed, String item) throws Exception {
        TestSwing.onEdt(() -> {
            TestSwing.find(root, JComboBox.class, box -> lists(box, listed)).setSelectedItem(item);
            return null;
        });
        // Runs after anything the selection queued, so later finds see the new state.
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static boolean lists(JComboBox<?> box, String item) {
        for (int i = 0; i < box.getItemCount(); i++) {
            if (item.equals(box.getItemAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Presses the button and returns the popup panel it opens. */
    private static <T extends Component> T open(Container root, String button, Class<T> type) throws Exception {
        press(root, button);
        return TestSwing.showing(type, 10);
    }

    /** Clicks the button with the text in the window of root, later on the event thread. */
    private static void press(Component root, String text) throws Exception {
        // The root may itself be the window.
        Window window = root instanceof Window ? (Window) root : SwingUtilities.getWindowAncestor(root);
        AbstractButton button = TestSwing.onEdt(() -> TestSwing.find(window, AbstractButton.class,
                b -> text.equals(b.getText()) && b.isShowing()));
        // Later, because a press may open a modal popup, which would hold this thread until it
        // closed.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Presses Show keys on the summary (it answers the mouse release) and returns its texts. */
    private static List<String> showKeys(AdvanceSettingsSummaryPage summary) throws Exception {
        return TestSwing.onEdt(() -> {
            AbstractButton button = TestSwing.find(summary, AbstractButton.class, b -> "Show keys".equals(b.getText()));
            // A mouse release rather than doClick, since the button answers the release.
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED,
                    System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return texts(summary);
        });
    }

    private static List<String> texts(Container root) {
        List<String> texts = new ArrayList<String>();
        for (JLabel label : all(root, JLabel.class)) {
            texts.add(label.getText());
        }
        return texts;
    }

    /** Waits for the popup that holds the panel to close. */
    private static void gone(Component panel) throws Exception {
        TestSwing.waitFor(() -> !panel.isShowing(), 10);
    }

    /** Every component of the type under root. */
    private static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // add on a list returns true, so the predicate is always false and every component of the
        // type is collected.
        TestSwing.find(root, type, c -> !found.add(c));
        return found;
    }
}
