/*
 * Shows the license text in a wizard page and keeps the Next button disabled until the user ticks
 * the agreement checkbox. The page builds a LicenseAgreementPanel in its constructor and registers
 * itself as the checkbox listener. On activation it hides Back and loads the license, either the
 * one passed in or one fetched from LicenseRetriever. onWizardPageValidate marks the license as
 * accepted when the box is ticked.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;
import melderia.apps.unix.wsu.util.License;

/**
 * Displays the EULA (End User License Agreement).
 *
 */
public class LicenseAgreementPage extends WizardPageAdapter implements ActionListener
{
    public static final String IDENTIFIER = "melderia.apps.fwupdater.LicenseAgreementPage";

    private LicenseAgreementPanel mPanel = null;
    private License mLicense = null;

    // the session
    private IWizardService session;
    
    // standard logger
    private final Logger mLogger = LogFactory.getDefault();

    // set the next page
    private Object nextpage = WifiProtectedSetupPage.IDENTIFIER;

    /**
     * Constructor. 
     **/
    public LicenseAgreementPage()
    {
        super(LicenseAgreementPage.IDENTIFIER);
        addPanel();
        mLicense = null;
    }

    public LicenseAgreementPage(License license)
    {
        super(LicenseAgreementPage.IDENTIFIER);
        addPanel();
        mLicense = license;
    }

    public void onWizardPageActivate()
    {
        super.onWizardPageActivate();

        session = getWizardService();
        session.setBackButtonEnable(false);
        session.setBackButtonVisible(false);
        session.setNextButtonEnable(false);

        // A license given to the constructor is kept; otherwise it is fetched on each activation
        // until one is found.
        if (mLicense == null)
        {
            mLicense = LicenseRetriever.getLicense();
        }
        if (mLicense != null)
        {
            mPanel.setLicenseText(mLicense.getText());
        }
        else
        {
            // With no license, the checkbox is disabled, so it cannot fire AGREE_COMMAND and Next
            // stays off.
            mPanel.enableControls(false);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals(LicenseAgreementPanel.AGREE_COMMAND))
        {
            // Next tracks the checkbox both ways: unticking it disables Next again. This uses the
            // session stored by onWizardPageActivate, so the page must have been activated first.
            session.setNextButtonEnable(mPanel.IsAgreeToLicense());
        }
    }

    public Object getNextWizardPage()
    {
        return this.nextpage;
    }

    // specify whether context help is available in this page or not
    public boolean isHelpButtonEnabled()
    {
        return false;
    }

    // get specific context help for this page
    public Object getHelp()
    {
        new WsuHelp();
        return "help topic";
    }

    public void onNext()
    {
        nextpage = WelcomePage.IDENTIFIER;
    }

    public boolean onWizardPageValidate()
    {
        super.onWizardPageValidate();

        if (mPanel.IsAgreeToLicense())
        {
            if (mLicense != null)
            {
                mLicense.setLicenseAsAccepted();
            }
        }
        // Always returns true, so this step never blocks the wizard; acceptance is recorded only
        // as a side effect.
        return true;
    }

    private void addPanel()
    {
        mPanel = new LicenseAgreementPanel();
        // Registering here routes every checkbox action to actionPerformed above.
        mPanel.addActionListener(this);
        add(mPanel);
    }
}
