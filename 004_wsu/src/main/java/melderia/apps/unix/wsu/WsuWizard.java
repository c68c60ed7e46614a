package melderia.apps.unix.wsu;

import java.io.IOException;

import melderia.apps.ui.framework.Wizard;

/**
 * Main class which initializes the wizard and decides which pages to include.
 */
public class WsuWizard{
    
    private String package_path;
    private WsuConfig config;
    private WsuNls props;
    
    private String iconPath = "/melderia/apps/unix/wsu/images/wireless_icon.png";
    
    /**
     * Constructor for WsuWizard which sets up the wizard's pages and which ones are active.
     *
     */
    public WsuWizard(){   
        
        config = new WsuConfig();
        props = new WsuNls();
        
        /***Start building the wizard - this is the whole wizard of one connector and many pages***/
        String title=null;
        
        //Wsu Wizard title
        title = props.getNls("wsu.WsuWizard.title");
        Wizard wiseu = new Wizard(title);
        
        /***Add pages.***/
        LicenseAgreementPage licensepage = new LicenseAgreementPage();
        WelcomePage wsu_page1 = new WelcomePage(); //WSU welcome screen pg 1 
        UsbConnectPage wsu_page2 = new UsbConnectPage();//connect usb cable pg 2
        WirelessNotSupportedPage wsu_pageError = new WirelessNotSupportedPage();
        PrinterSelectionPage wsu_page3 = new PrinterSelectionPage();//select printer pg 3
        SiteListPage wsu_page4 = new SiteListPage();                //print site list pg 4
        wsu_page4.setBack(PrinterSelectionPage.IDENTIFIER);
        OtherNetworkPage wsu_page5 = new OtherNetworkPage();        //other network pg 4a
        PasswordPage wsu_page6 = new PasswordPage();                //passphrase page pg 5
        SummaryPage wsu_page7 = new SummaryPage();                  //settings summary pg 6
        ConnectingPage wsu_page8 = new ConnectingPage();            //Connecting pg 7
        UsbRemovePage wsu_page9 = new UsbRemovePage();              //disconnect usb cable pg 7
        FinishPage wsu_page10 = new FinishPage();                   
        // These pages are marked stand-alone here, while WsuFactory sets them to false.
        wsu_page10.setStandAloneStatus(true);
        wsu_page5.setStandAloneStatus(true);
        wsu_page8.setStandAloneStatus(true);
        wsu_page4.setStandAloneStatus(true);
        
        WSUAdvanceSetupPage advanceSetupPage= new WSUAdvanceSetupPage();
        AdvanceSettingsSummaryPage advanceSummary= new AdvanceSettingsSummaryPage();
        
        //Add pages
        wiseu.addWizardPage(licensepage);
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

        /***Show wizard from the beginning***/
        if (LicenseRetriever.getLicense().isPreviouslyAccepted()){
              wiseu.setCurrentWizardPage(wsu_page1.getWizardPageIdentifier());
        } else {
            //license not accepted yet, so show the license to the user first.
            wiseu.setCurrentWizardPage(licensepage.getWizardPageIdentifier());
        }
        // The createQueue check below reads the finish page once show returns.
        wiseu.show();
        
        // package_path is a prefix joined directly to each jar name, so it must end with a path
        // separator.
        package_path = config.getString("wsu.jar");
         
        //launch the print queue creation module if the user asked for it on the finish page
        if (wsu_page10.getCreateQueue()){
            System.out.println("Create queue");
            try{
                // The classpath uses ':' separators, which only works on Unix systems. It is passed
                // as one argument, so the jar directory may contain spaces.
                Runtime.getRuntime().exec(new String[] {"java", "-cp", new StringBuilder()
                    .append(package_path).append("xstream-1.3.1.jar:")
                    .append(package_path).append("xpp3_min-1.1.4c.jar:")
                    .append(package_path).append("uiframework.jar:")
                    .append(package_path).append("localize.jar:")
                    .append(package_path).append("tools.jar:")
                    .append(package_path).append("config.jar:")
                    .append(package_path).append("postinstall.jar").toString(),
                    "melderia.apps.postinstall.PostInstallerSA"}) ;
            } catch (IOException ex){
                // Only failure to start the process is reported; its exit status and output are
                // never read.
                System.out.println("Unable to launch print object creation module.");
            }
        }
    }
}
