package melderia.apps.unix.wsu;

import javax.swing.JPanel;
import melderia.apps.ui.framework.IPopupPage;

// PLACEHOLDER so the module compiles; the advanced-setup work replaces it.
public class CreateCertificateRequestPanel extends JPanel implements IPopupPage {
    public void onOk() {}
    public void onCancel() {}
    public void onRetry() {}
}
