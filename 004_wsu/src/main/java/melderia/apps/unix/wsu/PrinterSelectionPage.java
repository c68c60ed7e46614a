/*
 * Wizard page that lists USB printers through a PrinterSelectionPanel. Next stays disabled until a
 * row is picked. The list is rebuilt on activation when the session's "REFRESHPRINTERLIST" is
 * true. On Next it stores the chosen endpoint, sets itself as the site list's back page and picks
 * the next page from the model's product config. The next page is WirelessNotSupportedPage only
 * when the config exists, its wifi support is 1 and WirelessSupport reports no wireless. Every
 * other case leads to SiteListPage.
 */
package melderia.apps.unix.wsu;

import java.util.logging.Logger;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class PrinterSelectionPage extends WizardPageAdapter
{
    public static String IDENTIFIER = "melderia.apps.unix.wsu.printerSelectionPage";
    private String backIDENTIFIER = null;
    private boolean isactive = false;
    private PrinterSelectionPanel printerselectionpanel;
    private IWizardService session;
    private WirelessSupport wirelessSupport = null;
    private static Logger mLogger = LogFactory.setDefaultAndGet("WirelessSupport");
    private String nextIdentifier = null;
    
    private boolean mStandAloneStatus;


    public PrinterSelectionPage()
    {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate()
    {
    	// SiteListPage is the default on each activation, until onNext recomputes it.
    	nextIdentifier = SiteListPage.IDENTIFIER;
        session = getWizardService();
        
        // A new WirelessSupport is bound to the current session on every activation.
        wirelessSupport = new WirelessSupport(session);
       
        if (!isactive)
        {
            isactive = true;
            printerselectionpanel = new PrinterSelectionPanel(session);
            add(printerselectionpanel);
        }

        // An empty path means no printer is chosen, so Next is disabled and any leftover table
        // selection is cleared.
        if (printerselectionpanel.getUSBPath().equals(""))
        {
            session.setNextButtonEnable(false);
            printerselectionpanel.clearSelection();
        }
		// The value must be a Boolean, because the cast throws ClassCastException for any other
		// type.
		if (session.get("REFRESHPRINTERLIST") != null && (Boolean) session.get("REFRESHPRINTERLIST")) 
		{
			printerselectionpanel.listRefresh();
		}
    }

    public Object getWizardPageIdentifier()
    {
        return IDENTIFIER;
    }

    public Object getNextWizardPage()
    {
        mLogger.info("getNextWizardPage");
		return nextIdentifier;
    }

    public Object getBackWizardPage()
    {
        return UsbConnectPage.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() 		
    {
        return true;          
    }
    public boolean isBackButtonEnabled() 
    {
        return true;
    }

    public boolean isHelpButtonEnabled()
    {
        return true;
    }
    public Object getHelp()
    {
        int helpId = 2;
        WsuHelp help = new WsuHelp();
        help.load(helpId);
        return "help topic";
    }
    
    public void onNext()
    {
    	session.set("SITELISTBACKPAGE",IDENTIFIER);
    	session.set("usbendpoint", printerselectionpanel.getUSBPath());
		mLogger.info("printerselectionpanel.getUSBPath()="+printerselectionpanel.getUSBPath());
		 // The model name comes from the first column of the selected row, and the USB path from
		 // the second.
		 String modelName = printerselectionpanel.getUsbModelName();
		ProductConfig prodConfig = ReleaseConfig.getProductConfig(modelName);
		mLogger.info("PrinterSelection-modelname: "+modelName);
    	// For example, a model whose config reports wifi support 1 goes to
    	// WirelessNotSupportedPage only if isWirelessSupported returns false. A model with no
    	// config goes to SiteListPage.
    	if ( prodConfig != null ) {
    		if( prodConfig.getWifiSupport() == 1 ) {
    			if(!wirelessSupport.isWirelessSupported()) {
        			nextIdentifier = WirelessNotSupportedPage.IDENTIFIER;
				} else {
					nextIdentifier = SiteListPage.IDENTIFIER;
				}
    		} else {
    			nextIdentifier = SiteListPage.IDENTIFIER;	
    		}
    	} else {
			nextIdentifier = SiteListPage.IDENTIFIER;
    	}
    }
   
    public void setBack(String back)
    {
        backIDENTIFIER = back;
    }
    
    public void setStandAloneStatus(boolean status)
    {
    	mStandAloneStatus = status;
    }
    
    public boolean getStandAloneStatus()
    {
    	return mStandAloneStatus;
    }
    
}
