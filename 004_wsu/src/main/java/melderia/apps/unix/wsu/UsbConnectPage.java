/*
 * Wizard page that wraps the UsbConnect panel. On each activation it creates the panel once and
 * clears the network entries in the session. It then chooses the back target from session flags,
 * sets a default USB endpoint, disables Next, and starts the panel's polling timer unless test
 * mode is on. Next and Back stop the timer, and during polling the panel changes the next target
 * through setNext.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class UsbConnectPage extends WizardPageAdapter
{
	public static String IDENTIFIER = "melderia.apps.unix.wsu.usbConnectPage";

	private String backIDENTIFIER = WelcomePage.IDENTIFIER;
	/**
	 * Default next target; UsbConnect overwrites it through setNext once it has counted the
	 * printers.
	 */
	private String nextIDENTIFIER = PrinterSelectionPage.IDENTIFIER;
	private boolean isactive = false;
	private UsbConnect usbconnectpanel;
	private IWizardService session;
	private boolean testMode = false;
	private boolean mStandAloneStatus;

	public UsbConnectPage() 
	{
		super(IDENTIFIER);
	}

	@Override
	public void onWizardPageActivate() 
	{
		session = getWizardService();

		// The panel is created and added only on first activation; later visits reuse it and its
		// timer.
		if(!isactive)
		{
			isactive = true;
			usbconnectpanel = new UsbConnect(session, this);
			add(usbconnectpanel);
		}

		session.set("SSID", "");
		session.set("MODE", "");
		session.set("CHANNEL", "");
		session.set("SECURITY", "");
		session.set("PASSWORD", "");

		// testMode is only ever set to true here, so once it is seen it stays on for later
		// activations.
		if(session.get("TestMode") != null && session.get("TestMode").equals("true"))
		{
			testMode = true;
		}

		//For postinstall page
		if(session.get("ispostinstall") != null && session.get("ispostinstall").equals("false"))
		{
			//If the back button is clicked then reset it to the appropriate page.
			if(session.get("usbconnectpriorpage").equals("UsbConnectPage"))
				setBack(UsbConnectPage.IDENTIFIER);
			else if(session.get("usbconnectpriorpage").equals("UsbConnectPage"))
				setBack(UsbConnectPage.IDENTIFIER);
			else if(session.get("usbconnectpriorpage").equals("PrinterConnectPage"))
				setBack(PrinterConnectPage.IDENTIFIER);
			else
				setBack(WelcomePage.IDENTIFIER);
		}

		// Default endpoint, which UsbConnect replaces when it finds a single printer and splits
		// the script output.
		session.set("usbendpoint", "/dev/usb/lp0");
		// Next stays disabled until a timer tick finds at least one printer.
		session.setNextButtonEnable(false);

		if(!testMode)
			usbconnectpanel.timerStatus("start");
	}

	@Override
	public Object getWizardPageIdentifier() 
	{
		return IDENTIFIER;
	}

	public Object getNextWizardPage() 
	{
		return nextIDENTIFIER;
	}

	public Object getBackWizardPage() 
	{
		return backIDENTIFIER;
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
		int topic = 1;

		help.load(topic);
		return "help topic";
	}	
 
	public void onNext() 
	{
		// Tells the site list to reload printers and records this page as its back target, then
		// stops polling.
		session.set("REFRESHPRINTERLIST", true);
		session.set("SITELISTBACKPAGE", UsbConnectPage.IDENTIFIER);
		usbconnectpanel.timerStatus("stop");
	}	

	public void onBack()
	{
		usbconnectpanel.timerStatus("stop");
	}	

	public void setBack(String back)
	{
		backIDENTIFIER = back;
	}	

	public void setNext(String next)
	{
		nextIDENTIFIER = next;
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
