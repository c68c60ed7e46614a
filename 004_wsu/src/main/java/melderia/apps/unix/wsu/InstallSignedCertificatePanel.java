/*
 * Form for picking a signed certificate file, with a title, a label, a path text field, a note and
 * a Browse button, all with text taken from the WSU resource bundle. Browse opens a file chooser
 * and puts the chosen full path into the text field, which the user can also edit by hand. When
 * onOk runs, the field's current text is written to the AdvanceSetupData singleton as the signed
 * certificate path. The cancel and retry callbacks leave that data untouched.
 */
package melderia.apps.unix.wsu;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import melderia.apps.ui.framework.IPopupPage;

public class InstallSignedCertificatePanel extends JPanel implements IPopupPage {

    /** Creates new form signedcertificates */
    public InstallSignedCertificatePanel() {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        setMinimumSize(new java.awt.Dimension(665, 425));
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize()+6f));
        // getString throws MissingResourceException when a key used below is missing, so every key
        // must exist in the bundle for the panel to build.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU"); // NOI18N
        jLabel1.setText(bundle.getString("wsu.InstallSignedCertificatePanel.title")); // NOI18N
        jLabel1.setMaximumSize(new java.awt.Dimension(1000, 29));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 30, 330, 150);
        add(jLabel1, gridBagConstraints);

        jPanel1.setMaximumSize(new java.awt.Dimension(650, 270));
        jPanel1.setMinimumSize(new java.awt.Dimension(650, 270));
        jPanel1.setPreferredSize(new java.awt.Dimension(630, 270));
        // A null layout means each child appears only where its setBounds call puts it, and size
        // hints such as setMaximumSize have no effect on that placement.
        jPanel1.setLayout(null);

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() | java.awt.Font.BOLD, 12));
        jLabel2.setText(bundle.getString("wsu.InstallSignedCertificatePanel.signedcertificatefile")); // NOI18N
        jLabel2.setMaximumSize(new java.awt.Dimension(500, 15));
        jPanel1.add(jLabel2);
        // The row is laid out end to end: the label runs from x 40 to 390, the field from 390 to
        // 520 and the button from 520 to 630, which matches the inner panel's preferred width of
        // 630.
        jLabel2.setBounds(40, 60, 350, 30);

        // Removes only the bold bit from the existing style and sets the size to 12, so other
        // style bits stay as they were.
        jTextField1.setFont(jTextField1.getFont().deriveFont(jTextField1.getFont().getStyle() & ~java.awt.Font.BOLD, 12));
        jPanel1.add(jTextField1);
        jTextField1.setBounds(390, 60, 130, 30);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() | java.awt.Font.BOLD, 12));
        jLabel3.setText(bundle.getString("wsu.InstallSignedCertificatePanel.note")); // NOI18N
        jLabel3.setMaximumSize(new java.awt.Dimension(1000, 15));
        jPanel1.add(jLabel3);
        jLabel3.setBounds(40, 100, 580, 50);

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getStyle() | java.awt.Font.BOLD, 12));
        jButton1.setText(bundle.getString("wsu.InstallSignedCertificatePanel.browse")); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(520, 60, 110, 25);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // WEST keeps the inner panel against the left edge of its cell whenever the cell is wider
        // than the panel.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 0, 0, 0);
        add(jPanel1, gridBagConstraints);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // put the chosen file path into the textbox
        openDialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // The dialog blocks until it is closed, and only an approved choice changes the text
        // field.
        int returnValue = openDialog.showOpenDialog(this);
        if( returnValue == JFileChooser.APPROVE_OPTION ){
            selected = openDialog.getSelectedFile().getName().toString();
            // The full path joins the chooser's current directory, a "/", and the file name; for
            // example, /etc/ssl and host.crt give /etc/ssl/host.crt.
            directory = openDialog.getCurrentDirectory().toString() + "/";
            jTextField1.setText(directory+selected);
        }else{
            //Cancel
        }
        
    }

    public void onOk() {
        AdvanceSetupData data = AdvanceSetupData.getInstance();
        // Whatever the field holds is stored as is, whether chosen through Browse, typed in, or
        // empty.
        data.setSignedCertPath(jTextField1.getText());
    }

    public void onCancel() {
    }

    public void onRetry() {
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    /**
     * The same chooser is reused for each Browse click, so it reopens with the state it had last
     * time, such as the directory it last showed.
     */
    private JFileChooser openDialog = new JFileChooser();
    private String selected = "";
    private String directory = "";
}
