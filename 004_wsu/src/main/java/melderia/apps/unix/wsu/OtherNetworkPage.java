/*
 * Wizard page where the user types a network name and chooses a security type by hand. The
 * OtherNetworkPanel is built once, on first activation, and reused afterwards. Activation reads
 * SSID and SECURITY from the shared session. A known security value refills the panel with those
 * settings; otherwise the form and those session keys are cleared. onNext writes the form back
 * into the session and picks the next page and the SUMMARY_BACK_PAGE from the chosen security.
 * Stand-alone status should be set before activation, because the panel reads it when filling the
 * security list.
 */
package melderia.apps.unix.wsu;

import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class OtherNetworkPage extends WizardPageAdapter
{
    private Logger mLogger = LogFactory.getDefault();
    public static String IDENTIFIER = "melderia.apps.unix.wsu.otherNetworkPage";
    /**
     * Guards against adding a second panel on later activations.
     */
    private boolean isactive = false;
    private OtherNetworkPanel othernetworkpanel;
    private IWizardService session;
    private Object nextPage = PasswordPage.IDENTIFIER;
    private boolean mStandAloneStatus;

    public OtherNetworkPage()
    {
        super(OtherNetworkPage.IDENTIFIER);
    }

    public void onWizardPageActivate()
    {
        session = getWizardService();

        if (!this.isactive)
        {
            this.isactive = true;
            othernetworkpanel = new OtherNetworkPanel(session, this);
            add(othernetworkpanel);
        }

        // SECURITY must be present in the session, since equals is called on it without a null
        // check.
        String selectedSSID = (String) session.get("SSID");
        String security = (String) session.get("SECURITY");

        mLogger.info("security = " + security);

        // With a known type, the panel keeps the SSID and preselects that type in the list.
        if (security.equals("On") || security.equals("WEP") || security.equals("WPA")|| security.equals("RADIUS"))
        {
            othernetworkpanel.securityMode(selectedSSID, security);
        }
        else
        {
            othernetworkpanel.normalMode();
            othernetworkpanel.ssidsetfocus();
            // Clearing these keys keeps values from a previously picked network from leaking into
            // later pages.
            session.set("SSID", "");
            session.set("MODE", "");
            session.set("CHANNEL", "");
            session.set("SECURITY", "");
        }

        // The check uses the current text of the field. After normalMode the field is empty, so
        // Next starts disabled until the key listener sees 1–32 characters.
        if (othernetworkpanel.checkSSID(othernetworkpanel.getssidvalue()))
        {
            session.setNextButtonEnable(true);
        }
        else
        {
            session.setNextButtonEnable(false);
        }
    }

    public Object getWizardPageIdentifier()
    {
        return this.IDENTIFIER;
    }

    public Object getNextWizardPage()
    {
        return this.nextPage;
    }

    public Object getBackWizardPage()
    {
        return SiteListPage.IDENTIFIER;
    }

    public boolean isNextButtonEnabled()
    {
        return true;
    }

    public boolean isBackButtonEnabled()
    {
        return true;
    }

    // specify whether context help is available in this page or not
    public boolean isHelpButtonEnabled()
    {
        return true;
    }

    // get specific context help for this page
    public Object getHelp()
    {
        WsuHelp help = new WsuHelp();
        // Chooses help topic 12 in stand-alone mode and topic 11 otherwise.
        if (this.getStandAloneStatus())
        {
            int topic = 12;
            help.load(topic);
        }
        else
        {
            int topic = 11;
            help.load(topic);
        }
        return "help topic";
    }

    public void onNext()
    {
        session.set("SSID", othernetworkpanel.getssidvalue());
        session.set("SECURITY", othernetworkpanel.getsecurityvalue());
        // Mode and channel are always fixed to these values for a manually entered network.
        session.set("MODE", "Managed");
        session.set("CHANNEL", "6");

        // None goes straight to the summary and RADIUS goes to the advanced setup. WEP or WPA go
        // to the password page, which then becomes the summary's back page instead of this one.
        if (othernetworkpanel.getsecurityvalue().equals("None"))
        {
            nextPage = SummaryPage.IDENTIFIER;
            session.set("SUMMARY_BACK_PAGE", this.IDENTIFIER);
        }
        else if (othernetworkpanel.getsecurityvalue().equals("RADIUS"))
        {
            nextPage = WSUAdvanceSetupPage.IDENTIFIER;
            session.set("SUMMARY_BACK_PAGE", this.IDENTIFIER);
        }
        else
        {
            nextPage = PasswordPage.IDENTIFIER;
            session.set("SUMMARY_BACK_PAGE", PasswordPage.IDENTIFIER);
        }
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
