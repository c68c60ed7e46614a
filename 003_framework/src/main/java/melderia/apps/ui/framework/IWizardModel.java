/*
 * Keeps the wizard's pages by identifier and tracks the current page, with listeners told of
 * property changes; setCurrentWizardPage throws for an identifier it does not know.
 */
package melderia.apps.ui.framework;

import java.beans.PropertyChangeListener;

/**
 * Holds the wizard's pages and the current one.
 */
public interface IWizardModel
{
    void addWizardPage(IWizardPage page);

    Object deleteWizardPage(Object id);

    void setCurrentWizardPage(Object id) throws WizardPageNotFoundException;

    IWizardPage getCurrentWizardPage();

    IWizardView getView();

    void addPropetyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    IWizardPage getWizardPage(Object id);
}
