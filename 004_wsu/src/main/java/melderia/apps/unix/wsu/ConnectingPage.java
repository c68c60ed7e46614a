package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Wizard page wrapping Connecting. Each activation sends the settings in the session to the
 * printer; Back and Next stay disabled until the panel reports the outcome.
 */
public class ConnectingPage extends WizardPageAdapter
{
	public static String IDENTIFIER = "melderia.apps.unix.wsu.ConnectingPage";

	/**
	 * Leads to unplugging the cable until Connecting picks another page.
	 */
	private String nextIDENTIFIER = UsbRemovePage.IDENTIFIER;
	private boolean isactive = false;
	private Connecting connectingpanel;
	private IWizardService session;
	private boolean testMode = false;
	private boolean mStandAloneStatus;

	public ConnectingPage()
	{
		super(IDENTIFIER);
	}

	@Override
	public void onWizardPageActivate()
	{
		session = getWizardService();

		// The panel is built only once; later activations reuse it.
		if(!isactive)
		{
			isactive = true;
			connectingpanel = new Connecting(session, this);
			add(connectingpanel);
		}

		// Once set, test mode stays on for every later activation.
		if(session.get("TestMode") != null && session.get("TestMode").equals("true"))
		{
			testMode = true;
		}

		// Both stay off until Connecting enables Next with the outcome.
		session.setBackButtonEnable(false);
		session.setNextButtonEnable(false);

		// In test mode the printer is not configured, so Next stays disabled.
		if(!testMode)
			connectingpanel.start();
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
		return null;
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
		return true;
	}

	public Object getHelp()
	{
		WsuHelp help = new WsuHelp();
		// The help topic depends on the standalone status; the returned text is always the same.
		if(getStandAloneStatus())
		{
			int topic = 10;
			help.load(topic);
		}
		else
		{
			int topic = 9;
			help.load(topic);
		}
		return "help topic";
	}

	/**
	 * Called by Connecting, both when it starts and for the choice made in ConfigError.
	 */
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
