/*
 * Collects user authentication settings: six EAP method tick boxes, an inner authentication
 * choice, a user name, a password typed twice, and buttons that open certificate install popups. A
 * daemon thread started in the constructor re-runs the tick box handlers on the event thread once
 * a second, so the certificate buttons and the inner authentication choice become enabled whenever
 * a matching box is ticked; removeNotify stops that thread. When onOk is called, the user name and
 * password checks decide between two outcomes. Either every selection is written into the shared
 * AdvanceSetupData instance, or an error message box is shown.
 */
package melderia.apps.unix.wsu;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import melderia.apps.ui.framework.IPopupPage;
import melderia.apps.ui.framework.MessageBox;
import melderia.apps.ui.framework.PopupDialog;

/**
 * Implements IPopupPage, but of its callbacks only onOk does any work here.
 */
public class ConfigureAuthenticationPanel extends JPanel implements IPopupPage {

    /**
     * Cleared when the panel leaves its window, as when the popup closes, which ends the polling
     * thread.
     */
    private volatile boolean polling = true;

    public ConfigureAuthenticationPanel(WSUAdvanceSetupPage page) {
        // The components are built before the thread starts, so the handlers it queues always find
        // their fields set.
        initComponents();

        try {
            // Poll the checkboxes once a second and enable the controls they require. The
            // components are read and changed on the event thread.
            Thread task = new Thread(new Runnable() {
                public void run() {
                    // Checked at the top of each pass. After removeNotify clears it, the thread
                    // exits once its current one-second sleep ends, so at most one batch of
                    // handler calls may still be queued.
                    while (polling) {
                        try {
                            // The tick boxes' own handlers hold the rules: EAP-TLS enables both
                            // certificate install buttons, PEAP only the CA certificate button,
                            // EAP-TTLS the CA certificate button and the inner authentication choice.
                            SwingUtilities.invokeLater(new Runnable() {
                                // EAP-TLS, PEAP and EAP-TTLS all start ticked. The first pass
                                // therefore enables install_ca, install_signed and
                                // innerAuthentication within about a second of construction, even
                                // though initComponents creates all three disabled.
                                public void run() {
                                    // The handlers never read their event argument, so null is
                                    // passed.
                                    jCheckBox3ActionPerformed(null);
                                    jCheckBox5ActionPerformed(null);
                                    jCheckBox6ActionPerformed(null);
                                }
                            });
                            Thread.sleep(1000);

                        } catch (InterruptedException ex) {
                            // An interrupt is only logged and the loop continues; only the polling
                            // flag ends it.
                            Logger.getLogger(ConfigureAuthenticationPanel.class.getName()).log(Level.SEVERE, null, ex);

                        }
                    }
                }
            });
            // A daemon thread never keeps the program from exiting.
            task.setDaemon(true);
            task.start();
        } catch (Exception ex) {
            // If creating or starting the thread fails, the trace is printed and the constructor
            // still completes, leaving the panel without polling.
            ex.printStackTrace();
        }

    }

    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        jCheckBox5 = new javax.swing.JCheckBox();
        jCheckBox6 = new javax.swing.JCheckBox();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        install_signed = new javax.swing.JButton();
        install_ca = new javax.swing.JButton();
        jPasswordField1 = new javax.swing.JPasswordField();
        jPasswordField2 = new javax.swing.JPasswordField();
        innerAuthentication = new javax.swing.JComboBox<String>();

        // The outer panel has a fixed minimum and preferred size of 665 by 425 pixels.
        setMinimumSize(new java.awt.Dimension(665, 425));
        setPreferredSize(new java.awt.Dimension(665, 425));
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize() + 2.0f));
        // All label texts come from this resource bundle. A missing key throws
        // MissingResourceException while the panel is being built.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU");
        jLabel1.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.title"));
        jLabel1.setMaximumSize(new java.awt.Dimension(200, 15));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(50, 20, 400, 70);
        add(jLabel1, gridBagConstraints);

        jPanel1.setMinimumSize(new java.awt.Dimension(650, 350));
        jPanel1.setPreferredSize(new java.awt.Dimension(650, 330));
        // With a null layout, each child shows only because of the explicit setBounds call after
        // its add; without it the child has zero size.
        jPanel1.setLayout(null);

        // EAP-MD5 is the only tick box that starts unticked.
        jCheckBox1.setFont(new java.awt.Font("Dialog", 0, 12));
        jCheckBox1.setText("EAP-MD5");
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(30, 30, 160, 23);

        jCheckBox2.setFont(new java.awt.Font("Dialog", 0, 12));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText("LEAP");
        jPanel1.add(jCheckBox2);
        jCheckBox2.setBounds(30, 60, 160, 23);

        jCheckBox3.setFont(new java.awt.Font("Dialog", 0, 12));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText("EAP-TLS");
        // Only EAP-TLS, PEAP and EAP-TTLS get listeners; the other three boxes are read only in
        // onOk.
        jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox3);
        jCheckBox3.setBounds(30, 90, 160, 23);

        jCheckBox4.setFont(new java.awt.Font("Dialog", 0, 12));
        jCheckBox4.setSelected(true);
        jCheckBox4.setText("MSCHAPv2");
        jPanel1.add(jCheckBox4);
        jCheckBox4.setBounds(290, 30, 180, 23);

        jCheckBox5.setFont(new java.awt.Font("Dialog", 0, 12));
        jCheckBox5.setSelected(true);
        jCheckBox5.setText("PEAP");
        jCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox5);
        jCheckBox5.setBounds(290, 60, 130, 23);

        jCheckBox6.setFont(new java.awt.Font("Dialog", 0, 12));
        jCheckBox6.setSelected(true);
        jCheckBox6.setText("EAP-TTLS");
        jCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox6);
        jCheckBox6.setBounds(290, 90, 140, 23);

        jLabel2.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.innerauthentication"));
        jPanel1.add(jLabel2);
        jLabel2.setBounds(30, 130, 250, 15);

        jLabel3.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.user"));
        jPanel1.add(jLabel3);
        jLabel3.setBounds(30, 160, 210, 15);

        jLabel4.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.password"));
        jPanel1.add(jLabel4);
        jLabel4.setBounds(30, 190, 200, 15);

        jLabel5.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.confirmpassword"));
        jPanel1.add(jLabel5);
        jLabel5.setBounds(30, 220, 190, 15);

        jTextField2.setFont(new java.awt.Font("DialogInput", 0, 12));
        jPanel1.add(jTextField2);
        jTextField2.setBounds(290, 150, 330, 19);

        install_signed.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.installsignedcertificate"));
        // Starts disabled; only the EAP-TLS handler enables it.
        install_signed.setEnabled(false);
        install_signed.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                install_signed_certActionPerformed(evt);
            }
        });
        jPanel1.add(install_signed);
        install_signed.setBounds(320, 250, 310, 25);

        install_ca.setText(bundle.getString("wsu.Create802.1xAuthenticationPanel.installedCAcertificate"));
        // Starts disabled; the EAP-TLS, PEAP and EAP-TTLS handlers each enable it.
        install_ca.setEnabled(false);
        install_ca.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                install_caMouseClicked(evt);
            }
        });
        install_ca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                install_ca_certActionPerformed(evt);
            }
        });
        jPanel1.add(install_ca);
        install_ca.setBounds(10, 250, 300, 25);
        jPanel1.add(jPasswordField1);
        jPasswordField1.setBounds(290, 180, 330, 19);
        jPanel1.add(jPasswordField2);
        jPasswordField2.setBounds(290, 210, 330, 19);

        innerAuthentication.setFont(new java.awt.Font("Dialog", 0, 12));
        // onOk stores the selected index, not the text, so 0 means MSCHAPv2, 1 PAP, 2 CHAP and 3
        // MSCHAP. Reordering this list changes what stored values mean.
        innerAuthentication.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]{"MSCHAPv2", "PAP", "CHAP", "MSCHAP"}));
        innerAuthentication.setEnabled(false);
        innerAuthentication.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                innerAuthenticationActionPerformed(evt);
            }
        });
        jPanel1.add(innerAuthentication);
        innerAuthentication.setBounds(290, 120, 330, 24);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(70, 0, 50, 0);
        add(jPanel1, gridBagConstraints);
    }//GEN-END:initComponents

    private void install_signed_certActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_install_signed_certActionPerformed
        // The popup opens only while the CA certificate button is enabled. The EAP-TLS handler
        // enables both buttons together, so the check holds whenever this button has been enabled
        // that way.
        if (install_ca.isEnabled()) {
            WsuConfig config = new WsuConfig();
            WsuNls props = new WsuNls();
            String title = props.getNls("wsu.WsuWizard.title");
            String response = null;
            JFrame frame = null;
            InstallSignedCertificatePanel ic = new InstallSignedCertificatePanel();
            frame = new JFrame();
            // Shown with a new throwaway JFrame as owner, disposed once the popup closes; the panel
            // is both content and callback.
            PopupDialog.showModal(frame, title, ic, ic, PopupDialog.OKCANCEL_OPTION);
            frame.dispose();
        }

    }//GEN-LAST:event_install_signed_certActionPerformed

    private void install_ca_certActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_install_ca_certActionPerformed

        WsuNls props = new WsuNls();
        String title = props.getNls("wsu.WsuWizard.title");

        JFrame frame = null;
        InstallCACertificatePanel is = new InstallCACertificatePanel();
        frame = new JFrame();
        // Same popup pattern as the signed certificate button, but without an enabled check.
        PopupDialog.showModal(frame, title, is, is, PopupDialog.OKCANCEL_OPTION);
        frame.dispose();

    }//GEN-LAST:event_install_ca_certActionPerformed

    private void install_caMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_install_caMouseClicked
    }//GEN-LAST:event_install_caMouseClicked

    private void innerAuthenticationActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_innerAuthenticationActionPerformed
        // Runs on the combo's own selection changes. It only ever enables the combo, and only
        // while EAP-TTLS is ticked.
        if (jCheckBox6.isSelected()) {
            innerAuthentication.setEnabled(true);
        }
    }//GEN-LAST:event_innerAuthenticationActionPerformed

    /**
     * The checkbox handlers react at once; the polling thread also runs them once a second.
     */
    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        // None of the three handlers disables a control. After one pass with EAP-TLS ticked, both
        // install buttons stay enabled for the life of the panel, even if the box is cleared
        // later.
        if (jCheckBox3.isSelected()) {
            install_ca.setEnabled(true);
            install_signed.setEnabled(true);
        }
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        if (jCheckBox5.isSelected()) {
            install_ca.setEnabled(true);
        }
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
        if (jCheckBox6.isSelected()) {
            install_ca.setEnabled(true);
            innerAuthentication.setEnabled(true);
        }
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    /**
     * Compares the two password fields character by character with Arrays.equals. For example,
     * "abc" against "abd" fails, while two empty fields match, so an empty password passes this
     * check.
     */
    public boolean verifyPasswordMatch() {
        boolean ret = false;
        char[] password1 = jPasswordField1.getPassword();
        char[] password2 = jPasswordField2.getPassword();
        if ((password1 != null) && (password2 != null)) {
            if (java.util.Arrays.equals(password1, password2)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Passes only when a user name was typed.
     */
    public boolean verifyUserName() {
        boolean ret = false;
        String username = jTextField2.getText();
        if (username != null && !username.isEmpty()) {
            ret = true;
        }
        return ret;
    }

    /**
     * True exactly when the EAP-TTLS box is ticked.
     */
    public boolean verify_if_EAP_TTLS() {
        boolean ret = false;
        if (jCheckBox6.isSelected()) {
            ret = true;
        }
        return ret;
    }

    public void onOk() {
        // The user name test comes before the password test in the branches below. With an empty
        // name and mismatched passwords, only the user name message appears; the password one
        // shows only once a name is present.
        if ((verifyPasswordMatch()) && (verifyUserName())) {

            // Writes into the shared AdvanceSetupData instance. Every box is stored as it stands,
            // and so is the inner authentication index, even if its combo was never enabled.
            AdvanceSetupData data = AdvanceSetupData.getInstance();
            data.getUserAuthentication().setEAP_MD5(jCheckBox1.isSelected());
            data.getUserAuthentication().setLEAP(jCheckBox2.isSelected());
            data.getUserAuthentication().setEAP_TLS(jCheckBox3.isSelected());
            data.getUserAuthentication().setMSCHAPv2(jCheckBox4.isSelected());
            data.getUserAuthentication().setPEAP(jCheckBox5.isSelected());
            data.getUserAuthentication().setEAP_TTLS(jCheckBox6.isSelected());
            data.getUserAuthentication().setInnerAuthentication(innerAuthentication.getSelectedIndex());
            data.getUserAuthentication().setUser(jTextField2.getText());
            // Only the first password field is stored; the second serves only the match check.
            data.getUserAuthentication().setPassword(jPasswordField1.getPassword());
        } else if (!verifyUserName()) {

            WsuNls props = new WsuNls();
            MessageBox.showModal(null, props.getNls("wsu.WsuWizard.title"), " ", props.getNls("wsu.Create802.1xAuthenticationPanel.username"), MessageBox.ERROR_ICON, MessageBox.OKONLY_OPTION);

        } else {
            WsuNls props = new WsuNls();
            MessageBox.showModal(null, props.getNls("wsu.WsuWizard.title"), " ", props.getNls("wsu.Create802.1xAuthenticationPanel.passwordmatch"), MessageBox.ERROR_ICON, MessageBox.OKONLY_OPTION);
        }
    }

    public void onCancel() {
    }

    @Override
    public void removeNotify() {
        // The superclass runs first so Swing's own teardown happens, then the flag is cleared. The
        // constructor is the only place the thread starts, so a panel that is added to a window
        // again gets no new polling.
        super.removeNotify();
        polling = false;
    }

    public void onRetry() {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox innerAuthentication;
    private javax.swing.JButton install_ca;
    private javax.swing.JButton install_signed;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JPasswordField jPasswordField2;
    /**
     * The user name field, read by verifyUserName and onOk.
     */
    private javax.swing.JTextField jTextField2;

    public void buttonsStatus() {
    }
    // End of variables declaration//GEN-END:variables
}
