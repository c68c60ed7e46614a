package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import melderia.apps.ui.framework.IWizardModel;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.Wizard;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Configuring, unplugging and finishing on a wizard built by WsuFactory. Configuring takes over a
 * minute (Setup waits as a printer would), so there is one run that succeeds and one that fails. The
 * pages before the network choice are not under test: the session gets what they would set (the
 * USB printer's device node).
 */
public class ConfigureTest
{
    /**
     * STUB_DATA must be set in the environment: new File(null) throws NullPointerException, so
     * without it every test here fails while the class is being built.
     */
    private final File data = new File(System.getenv("STUB_DATA"));
    private final File node = new File(data, "lp0");
    private WsuFactory factory;
    private Wizard wizard;
    private Thread shown;

    @Before
    public void cleanData() throws Exception
    {
        // Removing the whole folder clears files left by an earlier run, wsuconfig/ included.
        // waitFor makes sure the removal is done before mkdirs recreates the folder.
        new ProcessBuilder("rm", "-rf", data.getPath()).start().waitFor();
        data.mkdirs();
        // The device node must exist while configuring runs; the unplug step later waits until it
        // is deleted.
        Files.createFile(node.toPath());
        Files.write(new File(data, "address").toPath(), Arrays.asList("127.0.0.1"));
    }

    @After
    public void closeWindows() throws Exception
    {
        // Disposing every window means the next test starts with none open, even after a failure.
        TestSwing.onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); return null; });
    }

    @Test
    public void embeddedWizardConfiguresPrinterThenUnplugAndFinish() throws Exception
    {
        printer("Melderia W250;lp0;2");
        WsuNls nls = new WsuNls();
        open();
        IWizardModel model = wizard.getModel();
        assertTrue(model.getCurrentWizardPage() instanceof WelcomePage);
        // A wizard built by the factory has no licence page.
        assertNull(model.getWizardPage(LicenseAgreementPage.IDENTIFIER));

        // "Connect to another network" on the site list; the user types the network and picks WPA
        // (the site list too reports a WPA2 network as WPA).
        IWizardService session = goTo(OtherNetworkPage.IDENTIFIER, "", "");
        // The quotes, the $ and the backquotes in the SSID and passphrase must reach the config
        // file unchanged, as the expected lines below show.
        type(find(JFormattedTextField.class, c -> true), "Home 'Net'");
        TestSwing.onEdt(() -> { find(JComboBox.class, c -> true).setSelectedItem(nls.getNls("wsu.otherNetworPanel.wpa")); return null; });
        clickNext(PasswordPage.class);
        String passphrase = "it's \"$HOME\" `id`";
        type(find(JPasswordField.class, c -> true), passphrase);
        clickNext(SummaryPage.class);
        clickNext(ConnectingPage.class);
        // Neither Next nor Back is enabled while configuring runs.
        assertFalse(TestSwing.onEdt(() -> button(Wizard.WIZARD_BUTTON_NEXT).isEnabled()));
        assertFalse(TestSwing.onEdt(() -> button(Wizard.WIZARD_BUTTON_BACK).isEnabled()));

        // 120 seconds, because configuring takes over a minute.
        TestSwing.waitFor(() -> button(Wizard.WIZARD_BUTTON_NEXT).isEnabled(), 120);
        assertEquals(Arrays.asList("device=" + node.getPath(), "ssid=Home 'Net'", "security=WPA",
                "key=" + passphrase, "mode=Managed", "channel=6", "ctype=", "address=127.0.0.1"),
                Files.readAllLines(new File(data, "wsuconfig/lp0").toPath()));
        assertEquals("true", session.get("ISCONFIGURED"));

        // Unplug: Next only once the device node is gone.
        clickNext(UsbRemovePage.class);
        // After 2.5 seconds with the node still present, a disabled Next shows the page is waiting
        // for the unplug, not just that it has not checked yet.
        Thread.sleep(2500);
        assertFalse(TestSwing.onEdt(() -> button(Wizard.WIZARD_BUTTON_NEXT).isEnabled()));
        Files.delete(node.toPath());
        TestSwing.waitFor(() -> button(Wizard.WIZARD_BUTTON_NEXT).isEnabled(), 5);

        // Embedded and configured: the finish page offers a print queue; Finish closes the wizard.
        clickNext(FinishPage.class);
        JCheckBox queue = find(JCheckBox.class, c -> nls.getNls("wsu.finish.createqueue").equals(c.getText()));
        // The box is clicked once before Finish, so the factory reports no queue until
        // setCreateQueue is called.
        TestSwing.onEdt(() -> { queue.doClick(); button(Wizard.WIZARD_BUTTON_NEXT).doClick(); return null; });
        // show() returns once Finish closes the wizard; the join waits at most 5 seconds.
        shown.join(5000);
        assertFalse(shown.isAlive());
        assertFalse(factory.getCreateQueue());
        factory.setCreateQueue();
        assertTrue(factory.getCreateQueue());
        assertTrue(factory.getFinish());
    }

    @Test
    public void unconfigurableDeviceShowsConfigErrorAndVerifyLeadsBack() throws Exception
    {
        // The stand-in configures no printer without wireless, so wsuconfig -ip fails.
        printer("Melderia P150;lp0;1");
        open();
        IWizardService session = goTo(SummaryPage.IDENTIFIER, "Cafe", "None");
        clickNext(ConnectingPage.class);

        // The error page appears only after the configuring run fails, so the wait is the same 120
        // seconds.
        TestSwing.showing(ConfigError.class, 120);
        WsuNls nls = new WsuNls();
        assertTrue(TestSwing.onEdt(() -> find(JLabel.class, l -> nls.getNls("wsu.connecting.errorheader").equals(l.getText())).isShowing()));
        // After this error the continue choice is hidden.
        assertFalse(TestSwing.onEdt(() -> find(JRadioButton.class, b -> nls.getNls("wsu.configError.continue").equals(b.getText())).isVisible()));
        assertTrue(TestSwing.onEdt(() -> button(Wizard.WIZARD_BUTTON_NEXT).isEnabled()));
        // A failed run writes no config file and never sets ISCONFIGURED to "true".
        assertFalse(new File(data, "wsuconfig/lp0").exists());
        assertFalse("true".equals(session.get("ISCONFIGURED")));

        ConnectingPage page = (ConnectingPage) wizard.getModel().getWizardPage(ConnectingPage.IDENTIFIER);
        TestSwing.onEdt(() -> { radio(nls.getNls("wsu.configError.useusb")).doClick(); return null; });
        // Choosing USB makes the finish page next. Choosing verify leads back to the site list.
        assertEquals(FinishPage.IDENTIFIER, page.getNextWizardPage());
        TestSwing.onEdt(() -> { radio(nls.getNls("wsu.configError.verify")).doClick(); return null; });
        clickNext(SiteListPage.class);
    }

    private void printer(String line) throws Exception
    {
        Files.write(new File(data, "printers").toPath(), Arrays.asList(line));
    }

    /** Builds the wizard as a host program would and shows it (show() blocks while it is open). */
    private void open() throws Exception
    {
        factory = TestSwing.onEdt(WsuFactory::new);
        wizard = (Wizard) factory.getWizard();
        // show() blocks until the wizard closes, so it runs on its own thread and the test can
        // keep driving the wizard.
        shown = new Thread(wizard::show);
        shown.start();
        TestSwing.waitFor(() -> page(WelcomePage.IDENTIFIER).isShowing(), 10);
    }

    /** Sets what the pages before the network choice set, then shows a page. */
    private IWizardService goTo(String id, String ssid, String security) throws Exception
    {
        IWizardService session = page(id).getWizardService();
        // These keys are what the pages before the network choice set. usbendpoint is the node
        // path, which the config's device= line repeats.
        session.set("ispostinstall", "false");
        session.set("usbendpoint", node.getPath());
        session.set("SSID", ssid);
        session.set("SECURITY", security);
        session.set("PASSWORD", "");
        // The session comes from the target page, and the page is shown only after the values are
        // in place.
        TestSwing.onEdt(() -> { wizard.setCurrentWizardPage(id); return null; });
        return session;
    }

    /** Text typed into a field: the pages check it on key release. */
    private static void type(JTextField field, String text) throws Exception
    {
        TestSwing.onEdt(() -> {
            field.setText(text);
            // The pages check the text only on key release, so setText alone would leave Next as
            // it was. The 'x' is never inserted, because setText has already set the text.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
            return null;
        });
    }

    private void clickNext(Class<?> expected) throws Exception
    {
        TestSwing.onEdt(() -> { button(Wizard.WIZARD_BUTTON_NEXT).doClick(); return null; });
        assertEquals(expected, wizard.getModel().getCurrentWizardPage().getClass());
    }

    private WizardPageAdapter page(String id)
    {
        return (WizardPageAdapter) wizard.getModel().getWizardPage(id);
    }

    private Window window()
    {
        return SwingUtilities.getWindowAncestor(page(WelcomePage.IDENTIFIER));
    }

    private JButton button(String command)
    {
        return find(JButton.class, b -> command.equals(b.getActionCommand()));
    }

    private AbstractButton radio(String text)
    {
        return find(JRadioButton.class, b -> text.equals(b.getText()));
    }

    private <T extends Component> T find(Class<T> type, Predicate<T> test)
    {
        return TestSwing.find(window(), type, test);
    }
}
