/*
 * Builds the summary page of the advanced wireless setup and shows the chosen settings read from
 * the shared AdvanceSetupData and UserAuthenticationData singletons. The constructor lays out the
 * widgets first and then calls initSettings. initSettings turns each numeric setting code into a
 * localized caption, writes those captions into the value labels, and keeps copies in fields. The
 * getters return these copies. The four WEP keys and the default transmit key stay hidden until
 * the show-keys button fills a column of labels beside the summary.
 */
package melderia.apps.unix.wsu;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

public class AdvanceSettingsSummaryPanel extends javax.swing.JPanel {
    /**
     * Looks up localized text by key for every caption set after construction; initComponents
     * reads the WSU resource bundle directly instead.
     */
    WsuNls props = new WsuNls();
    private boolean mAdvancedSetup;
    /**
     * These fields are snapshots taken by the last initSettings call, and the getters return them,
     * so later changes to AdvanceSetupData are not seen until initSettings runs again.
     */
    private String ssid;
    private String username;
    private String password;
    private String mode;
    private String netChannel;
    private String authenticationMode;
    private String encryption;
    private String aesKey;
    private String tkipKey;
    private String wepKey1, wepKey2, wepKey3, wepKey4;
    /**
     * Copied as a number and shown as plain digits by the show-keys handler, for example 1 shows
     * as "1".
     */
    private int defaultWEPTransmitKey;
    private String signedCert;
    private String caCert;
    
    /** Creates new form AdvanceSettingsSummaryPanel */
    public AdvanceSettingsSummaryPanel() {
        // initComponents must run first, because initSettings writes into labels that only exist
        // once initComponents has created them; swapping the calls would fail on null labels.
        initComponents();
        initSettings();
     }
    
    /**
     * Public so the page can be refreshed after the wizard data changes, but it only refreshes the
     * summary labels: the key labels keep their old text until the button is pressed again.
     */
    public void initSettings(){
        AdvanceSetupData data = AdvanceSetupData.getInstance();
        UserAuthenticationData userData = UserAuthenticationData.getInstance();
        
        // Empty defaults: a mode, or an authentication code that matches no branch below, leaves
        // an empty caption rather than failing.
        String wirelessMode = "";
        String channel = "";
        String security = "";
        
        if(data.getMode() == AdvanceSetupData.INFRASTRUCTURE_MODE){
            wirelessMode = props.getNls("wsu.WSUAdvanceSetupPanel.infrastructure");
        } else if(data.getMode() == AdvanceSetupData.ADHOC_MODE){
            wirelessMode = props.getNls("wsu.WSUAdvanceSetupPanel.adhoc");
        }
        
        // Channel 0 means automatic, and any other number is spliced into the key, so channel 6
        // looks up "wsu.WSUAdvanceSetupPanel.channel.6"; a channel with no matching key depends on
        // what getNls does with unknown keys.
        if(data.getChannel() == AdvanceSetupData.AUTO_CHANNEL){
            channel = props.getNls("wsu.WSUAdvanceSetupPanel.channel.auto");
        } else {
            channel = props.getNls("wsu.WSUAdvanceSetupPanel.channel." + data.getChannel());
        }
        
        // Covers the five AUTH_ codes 0 to 4; any other value keeps security empty.
        if(data.getAuthenticationMode() == AdvanceSetupData.AUTH_OPEN){
            security = props.getNls("wsu.WSUAdvanceSetupPanel.authentication.open");
        } else if(data.getAuthenticationMode() == AdvanceSetupData.AUTH_SHARED){
            security = props.getNls("wsu.WSUAdvanceSetupPanel.authentication.shared");
        } else if(data.getAuthenticationMode() == AdvanceSetupData.AUTH_WPA){
            security = props.getNls("wsu.WSUAdvanceSetupPanel.authentication.wpa");
        } else if(data.getAuthenticationMode() == AdvanceSetupData.AUTH_WPA2){
            security = props.getNls("wsu.WSUAdvanceSetupPanel.authentication.wpa2");
        } else if(data.getAuthenticationMode() == AdvanceSetupData.AUTH_RADIUS){
            security = props.getNls("wsu.WSUAdvanceSetupPanel.authentication.radius");
        }   
      
        // Replaces the "jLabel7" placeholder text that initComponents put in these four labels.
        labelWirelessMode.setText(wirelessMode);
        labelSSID.setText(data.getSSID());
        labelChannel.setText(channel);
        labelSecurity.setText(security);
        
        // The summary getters return the same localized strings the user sees, not the numeric
        // codes.
        ssid = data.getSSID();
        mode = wirelessMode;
        netChannel = channel;
        authenticationMode = security;
        
        // Credentials come from UserAuthenticationData, not from the username and password fields
        // of AdvanceSetupData.
        username = userData.getUser();
        password = userData.getPassword();
        
        // Unlike the captions above, encryption has no local default: if the code matches none of
        // the eight ENCRYPTION_ branches, the field keeps its previous value, which is null on the
        // first call.
        if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_NONE){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.none");
        } else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_AES){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.aes");
        } else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_TKIP){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.tkip");
        }  else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_WEP){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wep");
        }  else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_WEP_DYNAMIC){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wepDynamic");
        }  else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_WEP_STATIC){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wepStatic");
        } else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_WPA_AES){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wpaAES");
        }else if(data.getEncryption() == AdvanceSetupData.ENCRYPTION_WPA_TKIP){
            encryption = props.getNls("wsu.WSUAdvanceSetupPanel.encryption.wpaTKIP");
        }
        
        // Keys are copied as stored, with no formatting; AdvanceSetupData starts them as empty
        // strings, so an unset key shows as blank.
        aesKey = data.getAESKey();
        tkipKey = data.getTKIPKey();

        wepKey1 = data.getWEPKey1();
        wepKey2 = data.getWEPKey2();
        wepKey3 = data.getWEPKey3();
        wepKey4 = data.getWEPKey4();
        defaultWEPTransmitKey = data.getDefaultWEPTransmitKey();
    }

    /**
     * Returns the SSID as stored in the data object, unlike the mode, channel, authentication and
     * encryption getters, which return localized captions.
     */
    public String getSSID(){
        return ssid;
    }
    
    public String getMode(){
        return mode;
    }
    
    public String getChannel(){
        return netChannel;
    }
    
    public String getAuthentication(){
        return authenticationMode;
    }
    
    public String getEncryption(){
        return encryption;
    }
    
    public String getAesKey(){
        return aesKey;
    }
    
    public String getTkipKey(){
        return tkipKey;
    }
    
    public String getWepKey1(){
        return wepKey1;
    }
    
    public String getWepKey2(){
        return wepKey2;
    }
    
    public String getWepKey3(){
        return wepKey3;
    }
    
    public String getWepKey4(){
        return wepKey4;
    }
    
    
       
    /**
     * Returns the default WEP transmit key index captured by initSettings; AdvanceSetupData starts
     * it at 1.
     */
    public int getDefaultWEPTransmitKey(){
        return defaultWEPTransmitKey;
    }
    
    public String getSignedCert(){
        return signedCert;
    }
    
    public String getCaCert(){
        return caCert;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        GridBagConstraints gridBagConstraints;

        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        checkboxVerify = new javax.swing.JCheckBox();
        buttonShowKeys = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        labelChannel = new javax.swing.JLabel();
        labelWirelessMode = new javax.swing.JLabel();
        labelSSID = new javax.swing.JLabel();
        labelSecurity = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        labelKey4 = new javax.swing.JLabel();
        labelKey1 = new javax.swing.JLabel();
        labelKey2 = new javax.swing.JLabel();
        labelKey3 = new javax.swing.JLabel();
        labelKey5 = new javax.swing.JLabel();
        labelKey6 = new javax.swing.JLabel();
        labelKey7 = new javax.swing.JLabel();
        labelKey8 = new javax.swing.JLabel();
        labelKey10 = new javax.swing.JLabel();
        labelKey9 = new javax.swing.JLabel();

        // The outer panel is fixed at 665 by 425 and centres jPanel1 through GridBagLayout.
        setMinimumSize(new java.awt.Dimension(665, 425));
        setPreferredSize(new java.awt.Dimension(665, 425));
        setLayout(new java.awt.GridBagLayout());

        jPanel1.setMinimumSize(new java.awt.Dimension(650, 300));
        jPanel1.setPreferredSize(new java.awt.Dimension(650, 350));
        // With a null layout every child below is placed by setBounds in absolute pixels, so
        // moving or widening one label means editing its coordinates by hand, and longer
        // translated text is clipped rather than reflowed.
        jPanel1.setLayout(null);

        // Clears only the bold bit of the current style, keeping any italic and the size.
        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel2.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.wirelessmode"));
        jLabel2.setMaximumSize(new java.awt.Dimension(150, 15));
        jPanel1.add(jLabel2);
        jLabel2.setBounds(50, 80, 190, 30);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel3.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.networkname"));
        jPanel1.add(jLabel3);
        jLabel3.setBounds(50, 120, 190, 30);

        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel4.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.channel"));
        jLabel4.setMaximumSize(new java.awt.Dimension(100, 15));
        jPanel1.add(jLabel4);
        jLabel4.setBounds(50, 160, 180, 20);

        jLabel6.setFont(jLabel6.getFont().deriveFont(jLabel6.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel6.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.securitymethod"));
        jPanel1.add(jLabel6);
        jLabel6.setBounds(50, 190, 200, 30);

        checkboxVerify.setFont(checkboxVerify.getFont().deriveFont(checkboxVerify.getFont().getStyle() & ~java.awt.Font.BOLD));
        checkboxVerify.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.verify"));
        jPanel1.add(checkboxVerify);
        checkboxVerify.setBounds(20, 220, 630, 40);

        buttonShowKeys.setFont(buttonShowKeys.getFont().deriveFont(buttonShowKeys.getFont().getStyle() & ~java.awt.Font.BOLD));
        buttonShowKeys.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.showKeys"));
        // Both a mouse-release listener and an action listener call the same reveal code. A mouse
        // click fires both, which sets the same texts twice and does no harm.
        buttonShowKeys.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                buttonShowKeysMouseReleased(evt);
            }
        });

        buttonShowKeys.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonShowKeysActionPerformed(evt);
            }
        });

        jPanel1.add(buttonShowKeys);
        // Sits to the right of the summary, above the key column it fills.
        buttonShowKeys.setBounds(470, 70, 130, 20);

        jLabel5.setFont(jLabel5.getFont().deriveFont(jLabel5.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel5.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.subtitle"));
        jLabel5.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel5.setMaximumSize(new java.awt.Dimension(1000, 15));
        jPanel1.add(jLabel5);
        jLabel5.setBounds(30, 40, 580, 40);

        labelChannel.setFont(labelChannel.getFont().deriveFont(labelChannel.getFont().getStyle() & ~java.awt.Font.BOLD));
        // Placeholder text that initSettings overwrites during construction.
        labelChannel.setText("jLabel7");
        jPanel1.add(labelChannel);
        labelChannel.setBounds(260, 160, 190, 17);

        labelWirelessMode.setFont(labelWirelessMode.getFont().deriveFont(labelWirelessMode.getFont().getStyle() & ~java.awt.Font.BOLD));
        labelWirelessMode.setText("jLabel7");
        jPanel1.add(labelWirelessMode);
        labelWirelessMode.setBounds(260, 85, 190, 17);

        labelSSID.setFont(labelSSID.getFont().deriveFont(labelSSID.getFont().getStyle() & ~java.awt.Font.BOLD));
        labelSSID.setText("jLabel7");
        jPanel1.add(labelSSID);
        labelSSID.setBounds(260, 125, 190, 17);

        labelSecurity.setFont(labelSecurity.getFont().deriveFont(labelSecurity.getFont().getStyle() & ~java.awt.Font.BOLD));
        labelSecurity.setText("jLabel7");
        jPanel1.add(labelSecurity);
        labelSecurity.setBounds(260, 200, 180, 17);

        // The title is the only bold label, and its font is 3 points larger than the default.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | java.awt.Font.BOLD, jLabel1.getFont().getSize() + 3));
        jLabel1.setText(java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU").getString("wsu.WSUAdvanceSettingsSummaryPanel.title"));
        jLabel1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        jLabel1.setMaximumSize(new java.awt.Dimension(1000, 29));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 0, 620, 50);

        // The key labels start as a single space. Captions sit in a narrow column at x 450
        // (labelKey6, 7, 8, 4 at y 100 to 160), and the values sit at x 490 (labelKey1, 2, 3, 5)
        // on the same rows.
        labelKey4.setText(" ");
        jPanel1.add(labelKey4);
        labelKey4.setBounds(450, 160, 40, 17);

        labelKey1.setText(" ");
        jPanel1.add(labelKey1);
        labelKey1.setBounds(490, 100, 130, 17);

        labelKey2.setText(" ");
        jPanel1.add(labelKey2);
        labelKey2.setBounds(490, 120, 130, 17);

        labelKey3.setText(" ");
        jPanel1.add(labelKey3);
        labelKey3.setBounds(490, 140, 130, 17);

        labelKey5.setText(" ");
        jPanel1.add(labelKey5);
        labelKey5.setBounds(490, 160, 130, 17);

        labelKey6.setText(" ");
        jPanel1.add(labelKey6);
        labelKey6.setBounds(450, 100, 40, 20);

        labelKey7.setText(" ");
        jPanel1.add(labelKey7);
        labelKey7.setBounds(450, 120, 40, 20);

        labelKey8.setText(" ");
        jPanel1.add(labelKey8);
        labelKey8.setBounds(450, 140, 40, 17);

        labelKey10.setText(" ");
        jPanel1.add(labelKey10);
        labelKey10.setBounds(570, 195, 50, 20);

        // The default-key caption uses a font 4 points smaller and a 50-pixel-tall box, leaving
        // room for a long translated caption at x 430. Its value, labelKey10, sits to its right at
        // x 570.
        labelKey9.setFont(labelKey9.getFont().deriveFont(labelKey9.getFont().getSize() - 4.0F));
        labelKey9.setText(" ");
        jPanel1.add(labelKey9);
        labelKey9.setBounds(430, 180, 130, 50);

        // The single grid cell holds the whole form, and the 30-pixel top inset pushes it down
        // from the panel edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(30, 0, 0, 0);
        add(jPanel1, gridBagConstraints);

    }//GEN-END:initComponents

    private void buttonShowKeysActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonShowKeysActionPerformed
        // The keyboard or action path reuses the mouse handler; passing null works because that
        // handler never reads its argument.
        buttonShowKeysMouseReleased(null);
    }//GEN-LAST:event_buttonShowKeysActionPerformed

    /**
     * Reveals the four WEP keys and the default transmit key index. This runs on mouse release,
     * and on the action event, so activating the button from the keyboard shows them too. The label
     * names do not follow key order: labelKey4 and labelKey5 hold key 4, while labelKey9 and
     * labelKey10 hold the default key.
     */
    private void buttonShowKeysMouseReleased(MouseEvent evt) {//GEN-FIRST:event_buttonShowKeysMouseReleased
        // The captions are fetched fresh on each press, so they follow the current locale text of
        // WsuNls.
        labelKey6.setText(props.getNls("wsu.ConfigureWEPEncryptionPanel.wep1"));
        labelKey7.setText(props.getNls("wsu.ConfigureWEPEncryptionPanel.wep2"));
        labelKey8.setText(props.getNls("wsu.ConfigureWEPEncryptionPanel.wep3"));
        labelKey4.setText(props.getNls("wsu.ConfigureWEPEncryptionPanel.wep4"));
        labelKey9.setText(props.getNls("wsu.ConfigureWEPEncryptionPanel.defaultkey"));
        
        // Shows the key values cached by the last initSettings call; the fourth key goes to
        // labelKey5, on the same row as caption labelKey4.
        labelKey1.setText(wepKey1);
        labelKey2.setText(wepKey2);
        labelKey3.setText(wepKey3);
        labelKey5.setText(wepKey4);
        labelKey10.setText(Integer.toString(defaultWEPTransmitKey));
    }//GEN-LAST:event_buttonShowKeysMouseReleased

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton buttonShowKeys;
    private javax.swing.JCheckBox checkboxVerify;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel labelChannel;
    private javax.swing.JLabel labelKey1;
    private javax.swing.JLabel labelKey10;
    private javax.swing.JLabel labelKey2;
    private javax.swing.JLabel labelKey3;
    private javax.swing.JLabel labelKey4;
    private javax.swing.JLabel labelKey5;
    private javax.swing.JLabel labelKey6;
    private javax.swing.JLabel labelKey7;
    private javax.swing.JLabel labelKey8;
    private javax.swing.JLabel labelKey9;
    private javax.swing.JLabel labelSSID;
    private javax.swing.JLabel labelSecurity;
    private javax.swing.JLabel labelWirelessMode;
    // End of variables declaration//GEN-END:variables
    
}
