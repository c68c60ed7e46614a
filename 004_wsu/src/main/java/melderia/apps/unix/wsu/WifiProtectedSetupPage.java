/*
 * Sits between APButtonAvailabilityPage, reached by Back, and PrinterConnectPage, reached by Next.
 * It builds its setup panel only on first activation. Unlike the neighbouring pages, it does not
 * fetch the wizard service or change any button state when activated.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WifiProtectedSetupPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.WifiProtectedSetupPage";
    private String backIDENTIFIER = null;
    private boolean isactive = false;
    private WifiProtectedSetupPanel wifiprotectedsetuppanel;
    private IWizardService session;

    public WifiProtectedSetupPage() {
        super(IDENTIFIER);
    }

    @Override
    public void onWizardPageActivate() {
        // The panel is created and added only on the first activation; later ones reuse it.
        if(isactive == false){
            isactive = true;
            wifiprotectedsetuppanel = new WifiProtectedSetupPanel();
            add(wifiprotectedsetuppanel);
        }
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    public Object getNextWizardPage() {
        // Both navigation targets are fixed identifiers, whatever setBack has stored.
        return PrinterConnectPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return APButtonAvailabilityPage.IDENTIFIER;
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
        // Creates a help object without loading a topic, and returns the fixed string.
        new WsuHelp();
        return "help topic";

    }

    public void setBack(String back){
        backIDENTIFIER = back;
    }
}
