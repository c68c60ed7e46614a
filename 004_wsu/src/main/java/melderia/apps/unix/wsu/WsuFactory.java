package melderia.apps.unix.wsu;

import java.util.ResourceBundle;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardView;
import melderia.apps.ui.framework.Wizard;

/**
 * WsuFactory returns an instance of the Wizard.
 *
 */
public class WsuFactory{
    
    private boolean createQueue = false;
    private IWizardView iwizardview;
    private static Logger mLogger = LogFactory.getDefault();
    
    private String iconPath = "/melderia/apps/unix/wsu/images/wireless_icon.png";

    private FinishPage wsu_page10;

    /**
     * Constructor for WsuFactory which invokes the getWsuInstance method.
     */
    public WsuFactory(){
        // The wizard is built once, at construction, and kept for getWizard.
        iwizardview = getWsuInstance();
    }

    
    /**
     * getWsuInstance method for WSU Wizard which returns the Wizard that will be shown.
     * @return Wizard 
     */
    public Wizard getWsuInstance(){
        //load the localized WSU messages
        ResourceBundle props = ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU");

        //start building the wizard - this is the whole wizard of one connector and many pages
        Wizard wiseu = new Wizard(props.getString("wsu.WsuWizard.title"));

        //add pages
        WelcomePage wsu_page1 = new WelcomePage();
        UsbConnectPage wsu_page2 = new UsbConnectPage();
        WirelessNotSupportedPage wsu_pageError = new WirelessNotSupportedPage();
        PrinterSelectionPage wsu_page3 = new PrinterSelectionPage();
        SiteListPage wsu_page4 = new SiteListPage();
        // Back from the site list goes straight to printer selection.
        wsu_page4.setBack(PrinterSelectionPage.IDENTIFIER);
        OtherNetworkPage wsu_page5 = new OtherNetworkPage();
        PasswordPage wsu_page6 = new PasswordPage();
        SummaryPage wsu_page7 = new SummaryPage();
        ConnectingPage wsu_page8 = new ConnectingPage();
        UsbRemovePage wsu_page9 = new UsbRemovePage();
        
        // Kept in a field because setCreateQueue and getFinish read it after the wizard has run.
        wsu_page10 =  new FinishPage();
        
        // Unlike WsuWizard, which sets true for these pages, this factory builds them with
        // stand-alone status false.
        wsu_page4.setStandAloneStatus(false);
        wsu_page5.setStandAloneStatus(false);
        wsu_page8.setStandAloneStatus(false);
        wsu_page10.setStandAloneStatus(false);
        
        WSUAdvanceSetupPage advanceSetupPage= new WSUAdvanceSetupPage();
        AdvanceSettingsSummaryPage advanceSummary= new AdvanceSettingsSummaryPage();

        // Pages are added in this fixed order; no license page is included here, unlike WsuWizard.
        wiseu.addWizardPage(wsu_page1);
        wiseu.addWizardPage(wsu_page2);
        wiseu.addWizardPage(wsu_pageError);
        wiseu.addWizardPage(wsu_page3);
        wiseu.addWizardPage(wsu_page4);
        wiseu.addWizardPage(wsu_page5);
        wiseu.addWizardPage(wsu_page6);
        wiseu.addWizardPage(wsu_page7);
        wiseu.addWizardPage(wsu_page8);
        wiseu.addWizardPage(wsu_page9);
        wiseu.addWizardPage(wsu_page10);
        wiseu.addWizardPage(advanceSetupPage);
        wiseu.addWizardPage(advanceSummary);

        wiseu.setPageIcon(iconPath);
        // Always starts at the welcome page.
        wiseu.setCurrentWizardPage(wsu_page1.getWizardPageIdentifier());
        return wiseu;
    }

    /**
     * Returns IWizardView instance
     * @return IWizardView
     */
    public IWizardView getWizard(){
        return iwizardview;
    }
    
    /**
     * Calls the getCreateQueue method in the FinishPage class.
     */
    public void setCreateQueue(){
        // Copies the finish page's choice at the moment of the call; getCreateQueue returns false
        // until this runs.
        createQueue = wsu_page10.getCreateQueue();
    }    
   
    /**
     * Gets the value of createQueue.
     * @return boolean createQueue
     */
    public boolean getCreateQueue(){
        return createQueue;
    }
    
    /**
     * Calls the getFinish method in the FinishPage class.
     */
    public boolean getFinish(){
        return wsu_page10.getFinish();
    }   
    
    
}
