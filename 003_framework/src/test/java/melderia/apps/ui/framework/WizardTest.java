package melderia.apps.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.Test;

public class WizardTest {

    /** A page with its neighbours and button states given. */
    static class Page extends WizardPageAdapter {
        private final Object back;
        private final Object next;
        private final boolean helpEnabled;
        int finished = 0;

        Page(Object id, Object back, Object next, boolean helpEnabled) {
            super(id);
            this.back = back;
            this.next = next;
            this.helpEnabled = helpEnabled;
        }

        @Override public boolean isNextButtonEnabled() { return true; }
        @Override public boolean isBackButtonEnabled() { return back != null; }
        @Override public boolean isBackButtonVisible() { return back != null; }
        @Override public boolean isHelpButtonEnabled() { return helpEnabled; }
        @Override public Object getBackWizardPage() { return back; }
        @Override public Object getNextWizardPage() { return next; }
        @Override public void onFinish() { finished++; }
    }

    private static JDialog show(Wizard wizard, String title, Object first) throws Exception {
        Gui.onEdt(() -> {
            wizard.setCurrentWizardPage(first);
            wizard.showModal(false);
        });
        return Gui.waitForWindow(JDialog.class, d -> title.equals(d.getTitle()));
    }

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

        assertFalse(back.isVisible());
        assertTrue(help.isEnabled());
        Gui.click(next);
        assertSame(p2, wizard.getModel().getCurrentWizardPage());
        assertTrue(p2.isShowing());
        assertTrue(back.isVisible() && back.isEnabled());
        assertFalse(help.isEnabled());
        assertEquals("Next >", next.getText());

        Gui.click(next);
        assertSame(p3, wizard.getModel().getCurrentWizardPage());
        assertEquals("Finish", next.getText());
        Gui.click(back);
        assertSame(p2, wizard.getModel().getCurrentWizardPage());
        assertEquals("Next >", next.getText());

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

        Gui.click(button(dialog, Wizard.WIZARD_BUTTON_NEXT));
        assertSame(only, wizard.getModel().getCurrentWizardPage());
        assertTrue(dialog.isShowing());
        Gui.onEdt(wizard::close);
    }
}
