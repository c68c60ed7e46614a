package melderia.apps.unix.wsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import melderia.apps.ui.framework.Wizard;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The licence page is shown until the user accepts it; the acceptance is kept in
 * user.home (a temporary folder here).
 */
public class LicenseTest
{
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    private String userHome;

    @Before
    public void setHome()
    {
        userHome = System.getProperty("user.home");
        // The acceptance is kept under user.home, so pointing it at the temporary folder starts
        // each test unaccepted and leaves the real home untouched.
        System.setProperty("user.home", home.getRoot().getPath());
    }

    @After
    public void restoreHome() throws Exception
    {
        // user.home is restored first, so it comes back even if disposing fails.
        System.setProperty("user.home", userHome);
        // Closes the wizards a test leaves open.
        TestSwing.onEdt(() -> { for (Window w : Window.getWindows()) w.dispose(); return null; });
    }

    @Test
    public void licenceShownUntilAcceptedThenWelcomePage() throws Exception
    {
        // WsuWizard's constructor blocks while its modal dialog is open.
        Thread first = new Thread(WsuWizard::new);
        first.start();
        // The dialog is found by type because the constructor opens it on its own thread.
        JDialog dialog = TestSwing.showing(JDialog.class, 30);
        AbstractButton next = find(dialog, JButton.class, Wizard.WIZARD_BUTTON_NEXT);
        // The agreement box is found by its name, "checkbox".
        AbstractButton agree = find(dialog, AbstractButton.class, "checkbox");

        assertEquals(LicenseAgreementPage.class, TestSwing.onEdt(() -> currentPage(dialog)));
        assertFalse(TestSwing.onEdt(next::isEnabled));
        // Ticking enables Next, unticking disables it again.
        assertTrue(TestSwing.onEdt(() -> { agree.doClick(); return next.isEnabled(); }));
        // Every click toggles the box, and Next follows it.
        assertFalse(TestSwing.onEdt(() -> { agree.doClick(); return next.isEnabled(); }));
        assertTrue(TestSwing.onEdt(() -> { agree.doClick(); return next.isEnabled(); }));
        // Ticking alone records nothing; only Next on the licence page stores the acceptance.
        assertFalse(LicenseRetriever.getLicense().isPreviouslyAccepted());

        assertEquals(WelcomePage.class, TestSwing.onEdt(() -> { next.doClick(); return currentPage(dialog); }));
        assertTrue(LicenseRetriever.getLicense().isPreviouslyAccepted());
        close(dialog, first);

        // A second wizard with the same home skips the licence and opens on the welcome page.
        Thread second = new Thread(WsuWizard::new);
        second.start();
        JDialog again = TestSwing.showing(JDialog.class, 30);
        assertEquals(WelcomePage.class, TestSwing.onEdt(() -> currentPage(again)));
        close(again, second);
    }

    @Test
    public void unreadableLicenceLeavesPageDisabled() throws Exception
    {
        // No licence is shipped for this locale, so the licence file can't be read. WsuWizard
        // would throw asking the missing licence whether it was accepted, so the wizard is built
        // here the way WsuWizard builds it.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try
        {
            TestSwing.onEdt(() -> {
                Wizard wizard = new Wizard(new WsuNls().getNls("wsu.WsuWizard.title"));
                LicenseAgreementPage page = new LicenseAgreementPage();
                wizard.addWizardPage(page);
                wizard.setCurrentWizardPage(page.getWizardPageIdentifier());
                // showModal(false) is used so this call returns and the dialog can be inspected
                // from the test thread.
                wizard.showModal(false);
                return null;
            });
            JDialog dialog = TestSwing.showing(JDialog.class, 30);
            AbstractButton agree = find(dialog, AbstractButton.class, "checkbox");
            assertFalse(TestSwing.onEdt(agree::isEnabled));
            // A click on the disabled box does nothing; Next stays disabled.
            assertFalse(TestSwing.onEdt(() -> {
                agree.doClick();
                return find(dialog, JButton.class, Wizard.WIZARD_BUTTON_NEXT).isEnabled();
            }));
        }
        finally
        {
            // The default locale is restored even if an assertion fails, so later tests are not
            // affected.
            Locale.setDefault(locale);
        }
    }

    private static void close(JDialog dialog, Thread owner) throws Exception
    {
        TestSwing.onEdt(() -> { dialog.dispose(); return null; });
        // The owner thread ends once the constructor returns after the dialog is disposed. The
        // join waits at most 30 seconds.
        owner.join(30000);
        assertFalse(owner.isAlive());
    }

    /** The class of the page whose card is showing. */
    private static Class<?> currentPage(Container c)
    {
        // The wizard keeps every page as a card; only the current one is visible. The result is
        // null when none is.
        WizardPageAdapter page = TestSwing.find(c, WizardPageAdapter.class, Component::isVisible);
        return page == null ? null : page.getClass();
    }

    /** The button of that type whose name or action command is key. */
    private static <T extends AbstractButton> T find(Container c, Class<T> type, String key)
    {
        return TestSwing.find(c, type, b -> key.equals(b.getName()) || key.equals(b.getActionCommand()));
    }
}
