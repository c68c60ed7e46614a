package melderia.apps.unix.wsu;

import javax.swing.JPanel;
import javax.swing.JPasswordField;

import melderia.apps.ui.framework.IPopupPage;
import melderia.apps.ui.framework.MessageBox;

/**
 * Popup form for the TKIP key; onOk stores it in AdvanceSetupData when it follows the WPA
 * passphrase rule of PasswordPanel. ConfigureAESEncryptionPanel is the same form for the AES key.
 */
public class ConfigureTKIPEncryptionPanel extends JPanel implements IPopupPage {

    /** Creates new form ConfigureTKIPEncryptionPanel, showing the key stored so far */
    public ConfigureTKIPEncryptionPanel() {
        this("wsu.ConfigureTKIPEncryptionPanel", AdvanceSetupData.getInstance().getTKIPKey());
    }

    /**
     * @param prefix the start of the bundle keys for the title, the key label and the refusal
     * @param stored the key stored so far
     */
    ConfigureTKIPEncryptionPanel(String prefix, String stored) {
        // Kept for onOk, which reads the refusal text under prefix + ".invalid".
        this.prefix = prefix;
        JPanel rows = PopupForm.rows(this, prefix + ".title");
        PopupForm.label(rows, prefix + ".key", 30, 50, 210, 30);
        PopupForm.place(rows, key, 240, 50, 350, 30);
        // The rule text is the TKIP one for both forms.
        PopupForm.label(rows, "wsu.ConfigureTKIPEncryptionPanel.rule", 30, 90, 560, 50);
        key.setText(stored);
    }

    /**
     * A key that breaks the WPA rule is not stored; a message says so.
     */
    public void onOk() {
        // getPassword gives a char array, turned into the String that the check and the store
        // take.
        String text = new String(key.getPassword());
        if (PasswordPanel.checkPassword("WPA", text)) {
            store(text);
        } else {
            // A refused key leaves the stored key as it was.
            WsuNls props = new WsuNls();
            MessageBox.showModal(null, props.getNls("wsu.WsuWizard.title"), " ", props.getNls(prefix + ".invalid"), MessageBox.ERROR_ICON, MessageBox.OKONLY_OPTION);
        }
    }

    /**
     * Called only once the WPA rule holds; a subclass stores elsewhere by overriding it.
     */
    void store(String text) {
        AdvanceSetupData.getInstance().setTKIPKey(text);
    }

    public void onCancel() {
    }

    public void onRetry() {
    }

    private String prefix;
    private JPasswordField key = new JPasswordField();
}
