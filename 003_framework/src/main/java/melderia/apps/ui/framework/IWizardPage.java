/*
 * Contract for one page. It holds its identifier and its IWizardService, reports the enabled and
 * visible state of the help, back and next buttons and which button has focus, validates itself,
 * and receives activation and navigation callbacks.
 */
package melderia.apps.ui.framework;

/**
 * One page of a wizard.
 */
public interface IWizardPage
{
    Object getWizardPageIdentifier();

    void setWizardPageIdentifier(Object pageIdentifier);

    boolean isNextButtonEnabled();

    boolean isHelpButtonEnabled();

    boolean isBackButtonEnabled();

    boolean isNextButtonVisible();

    boolean isBackButtonVisible();

    boolean isHelpButtonVisible();

    boolean onWizardPageValidate();

    void postWizardPageActivate();

    void preWizardPageActivate();

    void onWizardPageActivate();

    Object getHelp();

    void onNext();

    void onFinish();

    void onBack();

    Object getBackWizardPage();

    Object getNextWizardPage();

    int getButtonFocus();

    void setWizardService(IWizardService service);

    IWizardService getWizardService();
}
