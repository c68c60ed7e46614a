/*
 * Wizard page that shows an InstallCACertificatePanel for choosing a CA certificate file. The
 * panel is built and added once, on the first activation, and later activations reuse it. The Back
 * target is whatever identifier the caller last passed to setBack; before that call it is null.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melderia.apps.ui.framework.WizardPageAdapter;

public class InstallCACertificatePage extends WizardPageAdapter implements ActionListener{

    private String backIDENTIFIER = null;
    public static String IDENTIFIER = "melderia.apps.unix.wsu.InstallCACertificatePage";
    private boolean isactive = false;
    private InstallCACertificatePanel installcacertificatepanel;

    public InstallCACertificatePage() {
        super(IDENTIFIER);
    }

    /**
     * Builds and adds the panel on the first activation only, like FinishPage.
     */
    public void onWizardPageActivate() {
        if (!isactive) {
            isactive = true;
            installcacertificatepanel = new InstallCACertificatePanel();
            add(installcacertificatepanel);
        }
    }

    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return backIDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return true;
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public boolean isHelpButtonEnabled() {
        return true;
    }

    public Object getHelp() {
        WsuHelp help = new WsuHelp();
        // Returns the same fixed topic string on every call, whatever state the page is in.
        return "help topic";
    }

    public void onNext() {
    }

    public void setBack(String back) {
        backIDENTIFIER = back;
    }

    public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
