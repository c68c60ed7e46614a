/*
 * Wraps a ConfigureWEPEncryptionPanel in a wizard page. The panel is created and added on the
 * first call to onWizardPageActivate, and later activations reuse it. The page is keyed by its
 * class name, reports Next, Back and Help as enabled, and goes back to whatever identifier setBack
 * last stored.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melderia.apps.ui.framework.WizardPageAdapter;

public class ConfigureWEPEncryptionPage extends WizardPageAdapter implements
        ActionListener {

    /**
     * The fully qualified class name. It is passed to the superclass and returned by
     * getWizardPageIdentifier, so each page class has its own key.
     */
    public static String IDENTIFIER = ConfigureWEPEncryptionPage.class.getName();
    private String backIDENTIFIER = null;
    /**
     * Set true on the first activation so the panel is added only once.
     */
    private boolean isactive = false;
    private ConfigureWEPEncryptionPanel configurewepencryptionpanel;

    public ConfigureWEPEncryptionPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        // The panel is built only on the first activation; a revisit keeps it and its input.
        if (!isactive) {
            isactive = true;
            configurewepencryptionpanel = new ConfigureWEPEncryptionPanel();
            add(configurewepencryptionpanel);
        }

    }

    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Null until setBack has been called.
     */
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
