/*
 * Holds the authentication settings panel in a wizard page. On the first activation it creates a
 * ConfigureAuthenticationPanel, which starts its own polling thread, and adds it to the page. The
 * page is keyed by its class name, and Back leads to whatever identifier setBack stored.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melderia.apps.ui.framework.WizardPageAdapter;

public class ConfigureAuthenticationPage extends WizardPageAdapter implements
        ActionListener {

    /**
     * The fully qualified class name. It is passed to the superclass and returned by
     * getWizardPageIdentifier, giving this page a key distinct from the other page classes.
     */
    public static String IDENTIFIER = ConfigureAuthenticationPage.class.getName();
    private String backIDENTIFIER = null;
    /**
     * Guards the one-time creation of the panel in onWizardPageActivate.
     */
    private boolean isactive = false;
    private ConfigureAuthenticationPanel configureauthenticationpanel;

    public ConfigureAuthenticationPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        // Passes null as the page argument; the panel constructor does not use it. The panel,
        // and so its polling thread, is built only on the first activation.
        if (!isactive) {
            isactive = true;
            configureauthenticationpanel = new ConfigureAuthenticationPanel(null);
            add(configureauthenticationpanel);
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

    public void onOk() {
    }

    public void setBack(String back) {
        backIDENTIFIER = back;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
