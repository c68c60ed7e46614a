/*
 * Shows the pages, which are added as WizardPageAdapter and selected by identifier. It sets the
 * enabled state, visibility and focus of the help, back and next buttons, switches the next button
 * between Next and Finish, and enables or disables the window's close button.
 */
package melderia.apps.ui.framework;

/**
 * The window that shows the wizard's pages and buttons.
 */
public interface IWizardView
{
    void show();

    IWizardModel getModel();

    void setNextButtonEnable(boolean enable);

    void setBackButtonEnable(boolean enable);

    void setHelpButtonEnable(boolean enable);

    void setHelpButtonVisible(boolean visible);

    void setNextButtonVisible(boolean visible);

    void setBackButtonVisible(boolean visible);

    void close();

    void setCurrentWizardPage(Object id);

    void addWizardPage(WizardPageAdapter page);

    void setToFinishButton();

    void setToNextButton();

    void setButtonFocus(int button);

    void disableWizardXbutton();

    void enableWizardXbutton();

    void setPageToDisable(WizardPageAdapter page);

    void setPageToNotify(WizardPageAdapter page);

    void setPageIcon(String iconPath);

    void notifyAllPages(boolean notify);
}
