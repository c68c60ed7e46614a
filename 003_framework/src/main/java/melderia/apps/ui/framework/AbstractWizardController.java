package melderia.apps.ui.framework;

import java.awt.event.ActionListener;

/**
 * Listens to the wizard's buttons and moves between its pages.
 */
public abstract class AbstractWizardController implements ActionListener
{
    /**
     * Subclasses decide what each wizard button does.
     */
    public abstract void nextButtonPressed();

    public abstract void backButtonPressed();

    public abstract void helpButtonPressed();
}
