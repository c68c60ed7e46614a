package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
  * SummaryPage is a page that shows a summary of the selected network,
  * including its security and password. The user has an option to go back
  * to edit those fields or can continue with connecting.
  */

public class SummaryPage extends WizardPageAdapter
{
  public static String IDENTIFIER = "melderia.apps.unix.wsu.summaryPage";
  private boolean isactive = false;
  private SummaryPanel summarypanel;
  private IWizardService session;
 
  public SummaryPage()
  {
	super(IDENTIFIER);
  }
  
  
   public void onWizardPageActivate() 
  {
  	// The panel is built and added only on the first activation; later visits only refill its
  	// fields.
  	if(isactive == false)
  	{
  	  isactive = true;
  	  summarypanel = new SummaryPanel();
  	  add(summarypanel);
  	}
  	
  	
  	session = getWizardService();
  	// SSID, SECURITY and PASSWORD must be in the session; if one is missing, toString() throws.
  	summarypanel.setssid((session.get("SSID")).toString());
  	summarypanel.setsecurity((session.get("SECURITY")).toString());
  	summarypanel.setpassword((session.get("PASSWORD")).toString());
  	summarypanel.deselectshowpassword();
  	
	  	summarypanel.setPasswordLabel((String)session.get("SECURITY"));
  	
  	

  }
  
   public Object getWizardPageIdentifier()
   {
    return IDENTIFIER;
   }

	public Object getNextWizardPage()
	{
		
			return ConnectingPage.IDENTIFIER;

		}

	public Object getBackWizardPage()
 	{

  	// The back target is read from the session, so the page before this one decides where Back
  	// leads.
  	return session.get("SUMMARY_BACK_PAGE");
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
    return false;
  }
  
  public Object getHelp()
  {
    new WsuHelp();
    return "help topic";
  }


}
