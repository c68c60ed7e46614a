package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.WizardPageAdapter;

// PLACEHOLDER so the module compiles; the configure work replaces it.
public class ConnectingPage extends WizardPageAdapter {
    public static String IDENTIFIER = "melderia.apps.unix.wsu.ConnectingPage";
    public ConnectingPage() { super(IDENTIFIER); }
    public void setStandAloneStatus(boolean status) {}
}
