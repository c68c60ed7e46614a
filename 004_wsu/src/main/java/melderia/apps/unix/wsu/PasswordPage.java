/*
 * Wizard page that collects the network password and always leads to the summary page. Its
 * PasswordPanel is built on first activation and reused. Each activation re-checks any text
 * already in the field, enables Next only for a non-empty password that passes checkPassword, and
 * clears PASSWORD in the session. onNext stores the typed password. The Back target is read from
 * PASSWORD_BACK_PAGE in the session, so an earlier page must have set it.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ItemEvent;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class PasswordPage extends WizardPageAdapter
{
    public static String IDENTIFIER = "melderia.apps.unix.wsu.passwordPage";
    private boolean isactive = false;
    private PasswordPanel passwordpanel;
    private IWizardService session;
    private IWizardService page;

    public PasswordPage()
    {
        super(PasswordPage.IDENTIFIER);
    }

    public void onWizardPageActivate()
    {
        session = getWizardService();


        if (!this.isactive)
        {
            this.isactive = true;
            passwordpanel = new PasswordPanel(session);
            add(passwordpanel);
        }

        // The field keeps its text between visits, so a password typed earlier is re-validated
        // here instead of being assumed valid.
        if (passwordpanel.getPassword().equals(""))
        {
            session.setNextButtonEnable(false);
        }
        else
        {
            if (passwordpanel.checkPassword(passwordpanel.getPassword()))
            {
                session.setNextButtonEnable(true);
            }
            else
            {
                session.setNextButtonEnable(false);
            }
        }


        passwordpanel.passwdsetfocus();

        passwordpanel.setPasswordLabel();

        // After activation, PASSWORD holds a value only once onNext runs.
        session.set("PASSWORD", "");

    }

    public Object getWizardPageIdentifier()
    {
        return this.IDENTIFIER;
    }

    public Object getNextWizardPage()
    {
        return SummaryPage.IDENTIFIER;
    }

    public Object getBackWizardPage()
    {
        return session.get("PASSWORD_BACK_PAGE");
    }

    /**
     * Returns false, but activation sets the real Next state through the session.
     */
    public boolean isNextButtonEnabled()
    {
        return false;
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
        // setPasswordLabel updates the label and also returns the topic number that is loaded
        // here.
        int helpTopic = passwordpanel.setPasswordLabel();
        if (helpTopic == 7)
        {
            help.load(helpTopic);
        }
        else
        {
            help.load(helpTopic);
        }

        return "help topic";
    }

    public void onNext()
    {
        session.set("PASSWORD", passwordpanel.getPassword());
    }

    public void itemStateChanged(ItemEvent e)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
