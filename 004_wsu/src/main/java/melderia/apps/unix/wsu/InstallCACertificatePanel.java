/*
 * Form for picking a CA certificate file, with a title, a label, a text field for the path, a
 * Browse button and a note, all with text read from the WSU resource bundle. Browse opens a file
 * chooser and writes the chosen full path into the text field, where the user may also type. onOk
 * copies whatever the text field holds into the AdvanceSetupData singleton as the CA certificate
 * path. The cancel and retry callbacks change nothing.
 */
package melderia.apps.unix.wsu;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

import melderia.apps.ui.framework.IPopupPage;

public class InstallCACertificatePanel extends JPanel implements IPopupPage {

    
    /** Creates new form Certificates */
    public InstallCACertificatePanel() {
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
        jButton1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(665, 425));
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getSize()+6f));
        // getString throws MissingResourceException if any key used below is absent from the
        // bundle, which stops the panel from being built.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU"); // NOI18N
        jLabel1.setText(bundle.getString("wsu.InstallCACertificatePanel.title")); // NOI18N
        jLabel1.setMaximumSize(new java.awt.Dimension(1000, 29));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 30, 330, 150);
        add(jLabel1, gridBagConstraints);

        jPanel1.setMinimumSize(new java.awt.Dimension(665, 250));
        jPanel1.setPreferredSize(new java.awt.Dimension(600, 250));
        // With a null layout the children are placed only by their setBounds values, so their
        // preferred and maximum sizes do not affect placement.
        jPanel1.setLayout(null);

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() | java.awt.Font.BOLD, 12));
        jLabel2.setText(bundle.getString("wsu.InstallCACertificatePanel.CAcertificatefile")); // NOI18N
        jLabel2.setPreferredSize(new java.awt.Dimension(500, 15));
        jPanel1.add(jLabel2);
        // The row is laid out end to end: the label runs from x 30 to 370, the field from 370 to
        // 490 and the button from 490 to 600, which matches the panel's preferred width of 600.
        jLabel2.setBounds(30, 40, 340, 40);

        // Clears only the bold bit from the current style and fixes the size at 12, so any italic
        // is kept.
        jTextField1.setFont(jTextField1.getFont().deriveFont(jTextField1.getFont().getStyle() & ~java.awt.Font.BOLD, 12));
        jPanel1.add(jTextField1);
        jTextField1.setBounds(370, 50, 120, 30);

        jButton1.setFont(jButton1.getFont().deriveFont(jButton1.getFont().getStyle() | java.awt.Font.BOLD, 12));
        jButton1.setText(bundle.getString("wsu.InstallCACertificatePanel.browse")); // NOI18N
        jButton1.setMaximumSize(new java.awt.Dimension(100, 27));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(490, 50, 110, 25);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() | java.awt.Font.BOLD, 12));
        jLabel3.setText(bundle.getString("wsu.InstallCACertificatePanel.note")); // NOI18N
        jLabel3.setMaximumSize(new java.awt.Dimension(1000, 15));
        jLabel3.setRequestFocusEnabled(false);
        jPanel1.add(jLabel3);
        jLabel3.setBounds(30, 80, 560, 70);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(20, 0, 0, 0);
        add(jPanel1, gridBagConstraints);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // put the chosen file path into the textbox
        openDialog.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // showOpenDialog blocks until the user closes the dialog, and only an approved choice
        // changes the field.
        int returnValue = openDialog.showOpenDialog(this);
        if( returnValue == JFileChooser.APPROVE_OPTION ){
            selected = openDialog.getSelectedFile().getName().toString();
            // The path is the chooser's current directory plus "/" plus the file name; for
            // example, /home/u/certs and ca.pem give /home/u/certs/ca.pem.
            directory = openDialog.getCurrentDirectory().toString() + "/";
            jTextField1.setText(directory+selected);
        }else{
            //Cancel
        }
        
    }
    
    public void onOk() {
            AdvanceSetupData data = AdvanceSetupData.getInstance();
            // The text is stored as is, so an empty field stores an empty string, and a typed path
            // is stored just like a chosen one.
            data.setCACertPath(jTextField1.getText());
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
     * One chooser is kept for the life of the panel, so each Browse click reopens it with its
     * earlier state, such as the last directory shown.
     */
    private JFileChooser openDialog = new JFileChooser();
    private String selected = "";
    private String directory = "";
    private String File = "";
}
