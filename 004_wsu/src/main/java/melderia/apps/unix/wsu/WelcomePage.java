/*
 * Acts as the opening page of the flow. It builds its welcome panel on first activation and hides
 * the Back button. When asked for the next page, it records in the shared wizard service that this
 * is not a post-install run and that the USB connect page was reached from here, then routes to
 * UsbConnectPage. getNextWizardPage uses the session stored by onWizardPageActivate, so the page
 * must be activated before Next is resolved.
 */
package melderia.apps.unix.wsu;

import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WelcomePage  extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.welcomePage";
    private String backIDENTIFIER = null;
    private boolean isactive = false;
    private WelcomePanel welcomepanel;
    private IWizardService session;
    private Logger mLogger = LogFactory.getDefault();

    public WelcomePage() {
        super(IDENTIFIER);
    }

    @Override
    public void onWizardPageActivate() {
    //Log Entry to the method
    mLogger.info("enter");

        // The isactive flag makes the panel get built and added only once; later activations reuse
        // it.
        if(isactive == false){
            isactive = true;
    mLogger.info("Constructor");
            welcomepanel = new WelcomePanel();
    //Log Adding pane
    mLogger.info("add");
            add(welcomepanel);
        }
    //Log getWizard Service
    mLogger.info("getWizardService");
        // The session is fetched on every activation and kept for getNextWizardPage, which would
        // hit a null session if called before any activation.
        session = getWizardService();

        session.setBackButtonVisible(false);
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    public Object getNextWizardPage() {
        // Stored as the string "false"; WirelessNotSupportedPage later compares this key against
        // "true".
        session.set("ispostinstall", "false");
        session.set("usbconnectpriorpage", "WelcomePage");
        return UsbConnectPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        // Stays null until setBack is called.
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
        int topic;
        WsuHelp help = new WsuHelp();
        topic = 0;
        // Loads help topic 0, but the returned value is always the fixed string below, not
        // anything from the help object.
        help.load(topic);
        return "help topic";
    }

     public void setBack(String back){
        backIDENTIFIER = back;
    }

}
