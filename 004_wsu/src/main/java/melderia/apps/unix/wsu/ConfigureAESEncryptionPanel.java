package melderia.apps.unix.wsu;

/**
 * Popup form for the AES key: the TKIP form with its own texts, storing the key with setAESKey.
 */
public class ConfigureAESEncryptionPanel extends ConfigureTKIPEncryptionPanel {

    /** Creates new form ConfigureAESEncryptionPanel, showing the key stored so far */
    public ConfigureAESEncryptionPanel() {
        super("wsu.ConfigureAESEncryptionPanel", AdvanceSetupData.getInstance().getAESKey());
    }

    /**
     * Keeps the TKIP check and message but stores the accepted key as the AES key.
     */
    void store(String text) {
        AdvanceSetupData.getInstance().setAESKey(text);
    }
}
