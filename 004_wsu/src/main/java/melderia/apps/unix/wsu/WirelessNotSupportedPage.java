/*
 * Shows a wireless-not-supported screen. It builds its panel on first activation, hides the Back
 * button, and creates a fresh WirelessSupport helper bound to the current session on every
 * activation. Next leads anywhere only in post-install mode, when it returns the identifier given
 * to setNext; otherwise the next page is null. onBack takes its back target from the session key
 * "SITELISTBACKPAGE", but only when the helper reports that wireless is supported.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WirelessNotSupportedPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.wirelessNotSupported";
    private String backIDENTIFIER = null;
    private boolean isactive = false;
    private WirelessNotSupportedPanel wirelessNotSupportedPanel = null ;
    private IWizardService session;
    private String nextIDENTIFIER = null;
    private WirelessSupport wirelessSupport=null;

    public WirelessNotSupportedPage() {
        super(IDENTIFIER);

    }

    @Override
    public void onWizardPageActivate() {

        // The guard makes the panel be built and added only once; the session and helper below are
        // refreshed on every activation.
        if(isactive == false){
            isactive = true;
            wirelessNotSupportedPanel = new WirelessNotSupportedPanel();
            add(wirelessNotSupportedPanel);
        }

        session = getWizardService();

        session.setBackButtonVisible(false);
        
        wirelessSupport = new WirelessSupport(session);
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    public Object getNextWizardPage() {

        String nextPage = null;
        // The key must already be set, because a missing value would be dereferenced here;
        // WelcomePage stores "false", which yields a null next page.
        if (session.get("ispostinstall").equals("true")){
        nextPage = nextIDENTIFIER;
        }
        // The result is null when not in post-install mode, and also when setNext was never
        // called.
        return nextPage;
    }

    public Object getBackWizardPage() {
        return backIDENTIFIER;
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
        // Loads help topic 1, while the returned value is always the fixed string.
        new WsuHelp().load(1);
        return "help topic";
    }

    public void onBack(){
        // wirelessSupport is created only during activation, so onBack needs the page to have been
        // activated first.
        if(wirelessSupport.isWirelessSupported()){
            // The stored value is cast to String; if wireless is not supported, backIDENTIFIER
            // keeps its earlier value.
            backIDENTIFIER = (String) session.get("SITELISTBACKPAGE");
        }
    }

    public void setNext(String next){
        nextIDENTIFIER = next;
    }
}
