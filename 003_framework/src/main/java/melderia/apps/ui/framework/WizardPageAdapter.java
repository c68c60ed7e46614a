/*
 * Base class for wizard pages that gives every IWizardPage method a default: all three buttons
 * visible but disabled, validation that always passes, no help, no focus request, and no next or
 * back page. A page that does not override getNextWizardPage is therefore treated by the
 * controller as the last one. The nested WizardService is the single object through which pages
 * share session data and drive the dialog's buttons.
 */
package melderia.apps.ui.framework;

import java.util.Hashtable;

public class WizardPageAdapter extends LxkPanel implements IWizardPage
{
    /**
     * Every page built with the no-argument constructor gets this identifier, so two such pages
     * collide in the model and the later one replaces the earlier.
     */
    public static final String DEFAULT_IDENTIFIER = "DEFAULTIDENTIFIER";
    private IWizardService wizardService =  null;
    private Object pageIdentifier =  null;
    /**
     * These codes are returned by getButtonFocus and passed to setButtonFocus; NO_BUTTON matches
     * no button, so focus is left unchanged.
     */
    public static int NO_BUTTON = 0;
    public static int HELP_BUTTON = 1;
    public static int BACK_BUTTON = 2;
    public static int NEXT_BUTTON = 3;

    public WizardPageAdapter()
    {
        pageIdentifier = DEFAULT_IDENTIFIER;
    }

    public WizardPageAdapter(Object pageIdentifier)
    {
        this.pageIdentifier = pageIdentifier;
    }

    @Override
    public Object getWizardPageIdentifier()
    {
        return pageIdentifier;
    }

    @Override
    public void setWizardPageIdentifier(Object pageIdentifier)
    {
        this.pageIdentifier = pageIdentifier;
    }

    @Override
    public boolean isNextButtonEnabled()
    {
        // Subclasses must override this to enable Next; the view copies the flag onto the button
        // each time the page becomes current.
        return false;
    }

    @Override
    public boolean isHelpButtonEnabled()
    {
        return false;
    }

    @Override
    public boolean isBackButtonEnabled()
    {
        return false;
    }

    @Override
    public boolean isNextButtonVisible()
    {
        return true;
    }

    @Override
    public boolean isBackButtonVisible()
    {
        return true;
    }

    @Override
    public boolean isHelpButtonVisible()
    {
        return true;
    }

    @Override
    public boolean onWizardPageValidate()
    {
        return true;
    }

    @Override
    public void postWizardPageActivate()
    {
    }

    @Override
    public void preWizardPageActivate()
    {
    }

    @Override
    public void onWizardPageActivate()
    {
    }

    @Override
    public Object getHelp()
    {
        return null;
    }

    @Override
    public void onNext()
    {
    }

    @Override
    public void onFinish()
    {
    }

    @Override
    public void onBack()
    {
    }

    @Override
    public Object getBackWizardPage()
    {
        return null;
    }

    @Override
    public Object getNextWizardPage()
    {
        return null;
    }

    @Override
    public int getButtonFocus()
    {
        return WizardPageAdapter.NO_BUTTON;
    }

    static class WizardService implements IWizardService
    {
        private IWizardView view;
        /**
         * This map is shared by all pages of one wizard, and Hashtable makes null keys or values
         * throw NullPointerException. set returns the value previously stored under the key, or
         * null.
         */
        private Hashtable<Object,Object> sessionData = new Hashtable<>();

        public WizardService(IWizardView view)
        {
            this.view = view;
        }

        @Override
        public Object get(Object key)
        {
            return sessionData.get(key);
        }

        @Override
        public Object set(Object key, Object value)
        {
            return sessionData.put(key, value);
        }

        @Override
        public void setHelpButtonEnable(boolean enable)
        {
            // Button changes made through the service last only until the current page changes,
            // when the view resets every button from the new page's flags.
            view.setHelpButtonEnable(enable);
        }

        @Override
        public void setBackButtonEnable(boolean enable)
        {
            view.setBackButtonEnable(enable);
        }

        @Override
        public void setNextButtonEnable(boolean enable)
        {
            view.setNextButtonEnable(enable);
        }

        @Override
        public void setHelpButtonVisible(boolean visible)
        {
            view.setHelpButtonVisible(visible);
        }

        @Override
        public void setBackButtonVisible(boolean visible)
        {
            view.setBackButtonVisible(visible);
        }

        @Override
        public void setNextButtonVisible(boolean visible)
        {
            view.setNextButtonVisible(visible);
        }

        @Override
        public void setButtonFocus(int button)
        {
            view.setButtonFocus(button);
        }

        @Override
        public void close()
        {
            view.close();
        }
    }

    @Override
    public void setWizardService(IWizardService service)
    {
        wizardService = service;
    }

    @Override
    public IWizardService getWizardService()
    {
        if(wizardService == null)
        {
            // Thrown when called before Wizard.addWizardPage has handed over the service.
            throw new RuntimeException("Wizard service not yet available.");
        }
        return wizardService;
    }
}
