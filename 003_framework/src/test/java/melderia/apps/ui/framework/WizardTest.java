/*
 * These tests drive a Wizard through its real dialog. Each wizard is built from Page stubs whose
 * back and next ids and help flag are fixed, and is shown on the event thread through Gui. The
 * test thread then finds buttons by action command, clicks them and checks the model's current
 * page, button states and texts, the finish count and whether the dialog was disposed. Close-box
 * tests post WINDOW_CLOSING later and answer the "Quit Setup" confirmation from the test thread.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WizardTest {

    /** A page with its neighbours and button states given. */
    static class Page extends WizardPageAdapter {
        private final Object back;
        private final Object next;
        private final boolean helpEnabled;
        /**
         * Counts onFinish calls; clicking Finish once must leave it at exactly 1.
         */
        int finished = 0;

        Page(Object id, Object back, Object next, boolean helpEnabled) {
            super(id);
            this.back = back;
            this.next = next;
            this.helpEnabled = helpEnabled;
        }

        @Override public boolean isNextButtonEnabled() { return true; }
        /**
         * A null back id means a first page, so Back is both disabled and hidden.
         */
        @Override public boolean isBackButtonEnabled() { return back != null; }
        @Override public boolean isBackButtonVisible() { return back != null; }
        @Override public boolean isHelpButtonEnabled() { return helpEnabled; }
        @Override public Object getBackWizardPage() { return back; }
        @Override public Object getNextWizardPage() { return next; }
        @Override public void onFinish() { finished++; }
    }

    /**
     * The title picks which dialog to wait for, so each wizard in a test gets its own title.
     */
    private static JDialog show(Wizard wizard, String title, Object first) throws Exception {
        Gui.onEdt(() -> {
            wizard.setCurrentWizardPage(first);
            wizard.showModal(false);
        });
        return Gui.waitForWindow(JDialog.class, d -> title.equals(d.getTitle()));
    }

    /**
     * Buttons are matched by action command, not text, because Next's text switches between "Next
     * >" and "Finish".
     */
    private static AbstractButton button(JDialog dialog, String command) {
        return Gui.find(dialog, AbstractButton.class, b -> command.equals(b.getActionCommand()));
    }

    @Test
    public void nextBackAndFinishFollowThePages() throws Exception {
        Wizard wizard = new Wizard("Three pages");
        Page p1 = new Page("p1", null, "p2", true);
        Page p2 = new Page("p2", "p1", "p3", false);
        Page p3 = new Page("p3", "p2", null, true);
        wizard.addWizardPage(p1);
        wizard.addWizardPage(p2);
        wizard.addWizardPage(p3);
        JDialog dialog = show(wizard, "Three pages", "p1");
        AbstractButton next = button(dialog, Wizard.WIZARD_BUTTON_NEXT);
        AbstractButton back = button(dialog, Wizard.WIZARD_BUTTON_BACK);
        AbstractButton help = button(dialog, Wizard.WIZARD_BUTTON_HELP);

        // p1 has no back page and help enabled, so Back is hidden while Help works.
        assertFalse(back.isVisible());
        assertTrue(help.isEnabled());
        Gui.click(next);
        assertSame(p2, wizard.getModel().getCurrentWizardPage());
        assertTrue(p2.isShowing());
        assertTrue(back.isVisible() && back.isEnabled());
        // p2 was built with help disabled, so Help follows the current page.
        assertFalse(help.isEnabled());
        assertEquals("Next >", next.getText());

        Gui.click(next);
        assertSame(p3, wizard.getModel().getCurrentWizardPage());
        // p3 has a null next id, which turns Next into Finish.
        assertEquals("Finish", next.getText());
        Gui.click(back);
        assertSame(p2, wizard.getModel().getCurrentWizardPage());
        assertEquals("Next >", next.getText());

        // The first click moves p2 to p3; the second is Finish on p3, which calls onFinish once
        // and disposes the dialog.
        Gui.click(next);
        Gui.click(next);
        assertEquals(1, p3.finished);
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void pageWithUnregisteredNextPageStaysCurrent() throws Exception {
        Wizard wizard = new Wizard("Dead end");
        Page only = new Page("only", null, "missing", false);
        wizard.addWizardPage(only);
        JDialog dialog = show(wizard, "Dead end", "only");

        // "missing" was never added, so Next has no page to move to.
        Gui.click(button(dialog, Wizard.WIZARD_BUTTON_NEXT));
        assertSame(only, wizard.getModel().getCurrentWizardPage());
        assertTrue(dialog.isShowing());
        // The dialog is still open here, so it is closed explicitly.
        Gui.onEdt(wizard::close);
    }

    /** Presses the dialog's close box; returns at once, since a confirmation may block. */
    private static void pressClose(JDialog dialog) {
        // invokeLater lets this thread go on to answer a confirmation that would block a
        // synchronous dispatch.
        SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
    }

    private static void answerConfirmation(String answer) throws Exception {
        JDialog box = Gui.waitForWindow(JDialog.class, d -> "Quit Setup".equals(d.getTitle()));
        Gui.click(Gui.button(box, answer));
        // The empty task makes the test wait until the event thread has handled the click on the
        // answer before the assertions.
        Gui.onEdt(() -> { });
    }

    @Test
    public void closingAskedPagesAsksForConfirmation() throws Exception {
        Wizard wizard = new Wizard("Closing");
        Page asked = new Page("asked", null, "locked", false);
        Page locked = new Page("locked", "asked", "free", false);
        Page free = new Page("free", "locked", null, false);
        wizard.addWizardPage(asked);
        wizard.addWizardPage(locked);
        wizard.addWizardPage(free);
        // Closing on "asked" must ask first; on "locked" the close box must do nothing.
        wizard.setPageToNotify(asked);
        wizard.setPageToDisable(locked);
        JDialog dialog = show(wizard, "Closing", "asked");

        pressClose(dialog);
        answerConfirmation("No");
        assertTrue(dialog.isDisplayable());

        Gui.onEdt(() -> wizard.setCurrentWizardPage("locked"));
        pressClose(dialog);
        // No confirmation is expected on "locked", so this only waits for the close event to be
        // handled.
        Gui.onEdt(() -> { });
        assertTrue(dialog.isDisplayable());

        Gui.onEdt(() -> wizard.setCurrentWizardPage("asked"));
        pressClose(dialog);
        answerConfirmation("Yes");
        assertFalse(dialog.isDisplayable());

        // With no page set to notify, the close box disposes the dialog without asking.
        Wizard plain = new Wizard("Closing at once");
        plain.addWizardPage(new Page("free", null, null, false));
        JDialog other = show(plain, "Closing at once", "free");
        pressClose(other);
        Gui.onEdt(() -> { });
        assertFalse(other.isDisplayable());

        // A wizard owned by the host's frame asks the same way.
        Wizard owned = new Wizard(new JFrame(), "Closing owned");
        Page ownedPage = new Page("owned", null, null, false);
        owned.addWizardPage(ownedPage);
        // notifyAllPages(true) makes the close box ask on every page, here on ownedPage.
        owned.notifyAllPages(true);
        JDialog ownedDialog = show(owned, "Closing owned", "owned");
        // Once the wizard is shown, the page has been given its wizard service.
        assertNotNull(ownedPage.getWizardService());
        pressClose(ownedDialog);
        answerConfirmation("Yes");
        assertFalse(ownedDialog.isDisplayable());
    }
}
