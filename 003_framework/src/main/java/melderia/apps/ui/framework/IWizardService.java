package melderia.apps.ui.framework;

/**
 * Services that the wizard offers its pages: session data shared by the pages, and the buttons.
 */
public interface IWizardService
{
    Object get(Object key);

    /**
     * A value set by one page is read by later pages through get.
     */
    Object set(Object key, Object value);

    void setHelpButtonEnable(boolean enable);

    void setBackButtonEnable(boolean enable);

    void setNextButtonEnable(boolean enable);

    void setHelpButtonVisible(boolean visible);

    void setBackButtonVisible(boolean visible);

    void setNextButtonVisible(boolean visible);

    /**
     * Takes the same int that pages return from getButtonFocus.
     */
    void setButtonFocus(int button);

    void close();
}
