/*
 * Wizard page that hosts the site list panel, sets the wizard buttons from the panel's state on
 * each activation, and on Next stores the chosen network in the session and picks the next page.
 * The panel is built once, but the USB endpoint is read from the session key usbendpoint on every
 * activation. onNext sets nextPage, which getNextWizardPage returns, and onBack takes the back
 * page from the session key SITELISTBACKPAGE.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class SiteListPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.siteListPage";
    private String backIDENTIFIER = null;
	private boolean isactive = false;
	private Sites sitelistpanel;
 	private Sites sites;
    private SiteSurvey sitesurvey;
    private IWizardService session;
	private String usb ="/dev/usb/lp0";
	/**
	 * Next page until onNext picks another.
	 */
	private Object nextPage =OtherNetworkPage.IDENTIFIER;
	private String usbPage = null;
	private boolean mStandAloneStatus;
    
    public SiteListPage () {
        super(IDENTIFIER);
       
    }
    
    public void onWizardPageActivate() {

		session = getWizardService();
		// Read on every activation so that a changed endpoint reaches the panel before a retry.
		usb = (String) session.get("usbendpoint");
		if (!isactive){
			isactive=true;
        	sitelistpanel = new Sites(usb,session);	
			this.add(sitelistpanel);			
			
		}
	// Back starts disabled and is enabled again below only when the panel already has a list.
	session.setBackButtonEnable(false);
		
	System.out.println("retry : " + sitelistpanel.getRetry());	
	if(sitelistpanel.getRetry() == true){	
		System.out.println("printerselectionpage : " + usb);
		sitelistpanel.setUSB(usb);	
		sitelistpanel.retry();
		}
    if(sitelistpanel.getstarttimer() ==true){
    	sitelistpanel.starttimer();
    }

    	if(sitelistpanel.getSelectedOther() == false){
    	sitelistpanel.listEnable();
    }
    else{	
    	sitelistpanel.listDisable();
    }
   if(sitelistpanel.getSelectedOther()){
    	session.setNextButtonEnable(true);
    }
    if(sitelistpanel.getHasList()) {
    	session.setBackButtonEnable(true);
    	session.setHelpButtonEnable(true);
    	
}
    if(sitelistpanel.getHasSelected()){
    session.setNextButtonEnable(true);
    }
    // Clears the selection keys on each activation; onNext writes them again from the panel.
    session.set("SSID","");
    	session.set("MODE","");
    	session.set("CHANNEL","");
    	session.set("SECURITY","");
    	
    	
	}

    
    public Object getWizardPageIdentifier() 
    {
        return IDENTIFIER;
    }

    public Object getNextWizardPage() 
    {
        return nextPage;
    }
    
    public Object getBackWizardPage() 
    {
        return backIDENTIFIER;
    }      
    
    public boolean isNextButtonEnabled() 
    {
        return false;
    }

    public boolean isBackButtonEnabled() 
    {
        return false;
    }
    
    public boolean isHelpButtonEnabled() 
    {
        return false;
    }
    
    public Object getHelp()
    {
    	WsuHelp help = new WsuHelp();        
    	// The result of addsearch is only printed here. The help topic depends only on the
    	// stand-alone flag: 5 when stand-alone, 4 otherwise.
    	String pType = sitelistpanel.addsearch();
		System.out.println("PRINTER TYPE"+pType);
		
	  
		if(getStandAloneStatus()) {	  
	  		int helpTopic = 5;
	  		help.load(helpTopic);
		}
		else {
			int helpTopic = 4;
			help.load(helpTopic);
		}
		return "help topic";        
    }
    public void onNext(){
    	// In retry mode, a switch to USB either closes the session, when ispostinstall holds the
    	// string false, or moves to usbPage; otherwise the scan is repeated and this page is shown
    	// again.
    	if(sitelistpanel.getRetry()){
       	if(sitelistpanel.getuseusb()){
    		
    			   			
    			// The session must hold ispostinstall at this point, because equals is called on
    			// its value.
    			if(session.get("ispostinstall").equals("false")){
    				session.close();
    			}
    			else{
    				
    				nextPage = usbPage ;
    			}
    			
    		}
    		else{	
    		sitelistpanel.retry();
    			nextPage = IDENTIFIER;
    		}
    	}
    	else {
    	
    	sitelistpanel.listDisable();
        
    	if(sitelistpanel.getSelectedOther() == false){
           	session.set("SSID",sitelistpanel.getSelectedSSID());
        	session.set("SECURITY",sitelistpanel.getSelectedSecurity());
        	session.set("CHANNEL",sitelistpanel.getSelectedChannel());
        	session.set("MODE",sitelistpanel.getSelectedMode());
        	session.set("PASSWORD","");
        	session.set("PASSWORD_BACK_PAGE",IDENTIFIER);
        	session.set("CTYPE",sitelistpanel.addsearch());
        	
        	// None goes straight to the summary, and On goes to the other-network page with the
        	// password back link pointing there; any other value needs a password first, so a WPA
        	// site leads to PasswordPage.
        	if(sitelistpanel.getSelectedSecurity().equals("None")){
        		session.set("SUMMARY_BACK_PAGE",IDENTIFIER);
        		nextPage = SummaryPage.IDENTIFIER;
        	}
        	else if(sitelistpanel.getSelectedSecurity().equals("On")){
        		session.set("PASSWORD_BACK_PAGE",OtherNetworkPage.IDENTIFIER);
        		session.set("SUMMARY_BACK_PAGE",PasswordPage.IDENTIFIER);
        		nextPage = OtherNetworkPage.IDENTIFIER;
        	}
        		else {
        		session.set("SUMMARY_BACK_PAGE",PasswordPage.IDENTIFIER);
        		nextPage = PasswordPage.IDENTIFIER;
        	}
    	} 
    	else{
    		
    		 // Choosing Other clears every network key so the other-network page starts empty.
    		 session.set("PASSWORD_BACK_PAGE",OtherNetworkPage.IDENTIFIER);
             session.set("SUMMARY_BACK_PAGE",PasswordPage.IDENTIFIER);
             //--initialise values
             session.set("SSID","");
             session.set("SECURITY","");
             session.set("CHANNEL","");
             session.set("MODE","");
             session.set("PASSWORD","");
             nextPage = OtherNetworkPage.IDENTIFIER;
    	}
    	}
    	
    }
    public void onBack(){
    	// Stores Boolean false under REFRESHPRINTERLIST before the panel handles the back step.
    	session.set("REFRESHPRINTERLIST", false);
    	sitelistpanel.onBack();
    	backIDENTIFIER= (String) session.get("SITELISTBACKPAGE");

    }
    public  void setBack(String back){
    	backIDENTIFIER = back;
    	
    }
	public void setUSBPage(String page){
    	usbPage = page;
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
