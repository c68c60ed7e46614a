/*
 * Wizard page that shows a PrinterConnectPanel and starts its timer, unless the session's
 * "TestMode" is "true". On Next, a green choice in the panel marks the session ISCONFIGURED and
 * goes to FinishPage. An orange choice goes to UsbConnectPage and stores "PrinterConnectPage"
 * under "usbconnectpriorpage". When this page is activated again with that value stored, it shows
 * the indicator choice at once. Leaving by Back or Next resets the panel to its busy state.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class PrinterConnectPage extends WizardPageAdapter
{
   public static String IDENTIFIER = "melderia.apps.unix.wsu.PrinterConnectPage"; 
   private String backIDENTIFIER = null;
   private boolean isactive = false;
   private PrinterConnectPanel printerconnectpanel;
   
   private IWizardService session;
   private boolean isback = false;
   private boolean testMode = false;
   private Object nextpage = FinishPage.IDENTIFIER;

   public PrinterConnectPage()
   {
       super(IDENTIFIER);
   }
   
   public void onWizardPageActivate()
   {
	   session = getWizardService();
      
	   // The panel is built once and reused on later activations. The prior-page key is cleared
	   // only on this first pass, so the comparison below always finds a value.
	   if(!isactive)
	   {
		   isactive = true;
		   session.set("usbconnectpriorpage", "");
		   printerconnectpanel = new PrinterConnectPanel(session);
		   add(printerconnectpanel); 
	   }
       // All buttons start disabled here. The panel enables them again when it shows the
       // indicator.
       session.setBackButtonEnable(false);
       session.setNextButtonEnable(false); 
       session.setHelpButtonEnable(false);

       // Once set, testMode stays true for this page instance even if the session value changes
       // later.
       if(session.get("TestMode") != null && session.get("TestMode").equals("true")) 
       {
    	   testMode = true;
       }

       if(!testMode)
       {
    	   printerconnectpanel.timerStart();
       }
       
       // When returning from UsbConnectPage, this skips the wait. displayWifiIndicator also stops
       // the timer started just above.
       if(session.get("usbconnectpriorpage").equals("PrinterConnectPage"))
    	   printerconnectpanel.displayWifiIndicator();
  }
   
   public Object getWizardPageIdentifier()
   {
        return IDENTIFIER;
   }

   public Object getNextWizardPage()
   {
        return nextpage;
   }
 
   public Object getBackWizardPage()
   {
        return WifiProtectedSetupPage.IDENTIFIER;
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
        WsuHelp help = new WsuHelp();
        return "help topic";
   }
   
   public void onBack()
   {
	   session.set("usbconnectpriorpage", "");
	   printerconnectpanel.resetIt();
	   printerconnectpanel.back();
   }
   
   public void onNext()
   {
	   // getSelected is true unless the orange button was clicked.
	   if(printerconnectpanel.getSelected())
	   {
		   session.set("ISCONFIGURED", "true");
		   nextpage = FinishPage.IDENTIFIER;
		   session.set("usbconnectpriorpage", "");
		   
	   }
	   else
	   {
		   session.set("usbconnectpriorpage", "PrinterConnectPage");
		   nextpage = UsbConnectPage.IDENTIFIER;
	   }
	   // The tick count and view are reset so that the next activation starts a fresh wait.
	   printerconnectpanel.resetIt();
	   printerconnectpanel.back();
   }
   
   public void setBack(String back)
   {
	   backIDENTIFIER = back;
   }
}
