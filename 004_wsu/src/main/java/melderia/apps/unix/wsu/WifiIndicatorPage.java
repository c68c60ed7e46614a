/*
 * Sits between WifiProtectedSetupPage, reached by Back, and FinishPage, reached by Next. It builds
 * its indicator panel once on first activation. On every activation it sets the Back, Next and
 * Help button states through the wizard service.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WifiIndicatorPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.WifiIndicatorPage";
    private String backIDENTIFIER = null;
    private boolean isactive = false;
    private WifiIndicatorPanel wifiindicatorpanel;
    private IWizardService session;

    public WifiIndicatorPage() {
        super(IDENTIFIER);
    }

    @Override
    public void onWizardPageActivate() {
        // The guard makes the panel be created and added only once, however often the page is
        // activated.
        if(isactive == false){
            isactive = true;
            wifiindicatorpanel = new WifiIndicatorPanel();
            add(wifiindicatorpanel);
        }
        // The service is re-read on each activation, so the button states are applied again each
        // time the page is shown.
        session = getWizardService();
        // The buttons are driven through the session here; Next leads on to the finish page, as
        // isNextButtonEnabled reports.
        session.setBackButtonEnable(true);
        session.setNextButtonEnable(true);
        session.setHelpButtonEnable(false);
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    public Object getNextWizardPage() {
        // The next and back targets are fixed identifiers and do not depend on session values.
        return FinishPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return WifiProtectedSetupPage.IDENTIFIER;
    }

	public boolean isNextButtonEnabled(){
           return true;
       }

	public boolean isBackButtonEnabled(){
           return true;
    }
	
	public boolean isHelpButtonEnabled(){
           return true;
    }

    public Object getHelp(){
        // Creates a help object without loading a topic, and returns the same fixed string every
        // time.
        new WsuHelp();
        return "help topic";

    }

     public void setBack(String back){
        backIDENTIFIER = back;
    }

}
