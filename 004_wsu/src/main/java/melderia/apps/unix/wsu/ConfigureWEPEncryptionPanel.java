package melderia.apps.unix.wsu;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import melderia.apps.ui.framework.IPopupPage;
import melderia.apps.ui.framework.MessageBox;

/**
 * Popup form for the four WEP keys and the default transmit key; onOk stores them in
 * AdvanceSetupData when every key follows the WEP key rule of PasswordPanel.
 */
public class ConfigureWEPEncryptionPanel extends JPanel implements IPopupPage {

    /** Creates new form ConfigureWEPEncryptionPanel, showing the keys stored so far */
    public ConfigureWEPEncryptionPanel() {
        JPanel rows = PopupForm.rows(this, "wsu.ConfigureWEPEncryptionPanel.title");
        // One row per key: its label (wep1..wep4) and its field, 35 pixels apart.
        for (int i = 0; i < keys.length; i++) {
            // Rows sit at y 20, 55, 90 and 125; the default key row follows at 160.
            PopupForm.label(rows, "wsu.ConfigureWEPEncryptionPanel.wep" + (i + 1), 30, 20 + 35 * i, 210, 25);
            keys[i] = new JPasswordField();
            PopupForm.place(rows, keys[i], 240, 20 + 35 * i, 250, 25);
        }
        PopupForm.label(rows, "wsu.ConfigureWEPEncryptionPanel.defaultkey", 30, 160, 210, 25);
        // The list position plus one is the transmit key number AdvanceSetupData keeps.
        PopupForm.place(rows, defaultKey, 240, 160, 80, 25);
        PopupForm.label(rows, "wsu.ConfigureWEPEncryptionPanel.rule", 30, 195, 560, 40);

        AdvanceSetupData data = AdvanceSetupData.getInstance();
        keys[0].setText(data.getWEPKey1());
        keys[1].setText(data.getWEPKey2());
        keys[2].setText(data.getWEPKey3());
        keys[3].setText(data.getWEPKey4());
        // A stored 1 to 4 selects list position 0 to 3; Swing rejects an index below -1 or past
        // the end.
        defaultKey.setSelectedIndex(data.getDefaultWEPTransmitKey() - 1);
    }

    /**
     * A key may be left empty, except the default transmit key; if any key breaks the WEP rule,
     * nothing is stored and a message says so.
     */
    public void onOk() {
        String[] text = new String[keys.length];
        boolean valid = true;
        for (int i = 0; i < keys.length; i++) {
            text[i] = new String(keys[i].getPassword());
            // An empty key is skipped unless it is the default transmit key, which must always
            // pass the WEP rule.
            if ((text[i].length() > 0 || i == defaultKey.getSelectedIndex())
                    && !PasswordPanel.checkPassword("WEP", text[i])) {
                // The loop goes on so every field is read, but one bad key is enough to refuse
                // them all.
                valid = false;
            }
        }
        // All four keys and the default are stored together or not at all.
        if (valid) {
            AdvanceSetupData data = AdvanceSetupData.getInstance();
            data.setWEPKey1(text[0]);
            data.setWEPKey2(text[1]);
            data.setWEPKey3(text[2]);
            data.setWEPKey4(text[3]);
            data.setDefaultWEPTransmitKey(defaultKey.getSelectedIndex() + 1);
        } else {
            WsuNls props = new WsuNls();
            MessageBox.showModal(null, props.getNls("wsu.WsuWizard.title"), " ", props.getNls("wsu.ConfigureWEPEncryptionPanel.invalid"), MessageBox.ERROR_ICON, MessageBox.OKONLY_OPTION);
        }
    }

    public void onCancel() {
    }

    public void onRetry() {
    }

    private JPasswordField[] keys = new JPasswordField[4];
    private JComboBox<String> defaultKey = new JComboBox<String>(new String[] { "1", "2", "3", "4" });
}
