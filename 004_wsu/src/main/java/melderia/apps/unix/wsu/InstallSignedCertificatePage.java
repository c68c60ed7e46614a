/*
 * Wizard page that shows an InstallSignedCertificatePanel for choosing a signed certificate file.
 * It builds and adds that panel on its first activation only and keeps it for later visits. Back
 * goes to the identifier last given to setBack, or to null if setBack was never called.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melderia.apps.ui.framework.WizardPageAdapter;

public class InstallSignedCertificatePage extends WizardPageAdapter implements ActionListener{
    private String backIDENTIFIER = null;
    public static String IDENTIFIER = "melderia.apps.unix.wsu.InstallSignedCertificatePage";
    private boolean isactive = false;
    private InstallSignedCertificatePanel installsignedcertificatepanel;

    public InstallSignedCertificatePage() {
        super(IDENTIFIER);
    }

    /**
     * Builds and adds the panel on the first activation only, like FinishPage.
     */
    public void onWizardPageActivate() {
        if (!isactive) {
            isactive = true;
            installsignedcertificatepanel = new InstallSignedCertificatePanel();
            add(installsignedcertificatepanel);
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
        // The returned topic is a fixed string, the same on every call.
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
