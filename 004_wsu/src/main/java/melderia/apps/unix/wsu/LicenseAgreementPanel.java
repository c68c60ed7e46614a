/*
 * Swing panel with a bold header, a read-only scrolling text area for the license and an agreement
 * checkbox. Its labels come from the WSU resource bundle. Components are placed at fixed pixel
 * bounds. The checkbox's action command is set to AGREE_COMMAND, so any listener added through
 * addActionListener can recognise it. The owning page reads the tick state through
 * IsAgreeToLicense.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LicenseAgreementPanel extends JPanel
{
    // action command that is triggered when jCheckAgree is selected
    public static final String AGREE_COMMAND = "AGREE_COMMAND";

    private JCheckBox jCheckAgree;

    private JLabel jLabelHeader;

    private JScrollPane jScrollLicense;

    private JTextArea jTextLicense;

    /** Creates new form */
    public LicenseAgreementPanel()
    {
        initComponents();

        // Set after initComponents, because the checkbox only exists once that method has run.
        jCheckAgree.setActionCommand(AGREE_COMMAND);
    }

    public void addActionListener(ActionListener l)
    {
        // Only the checkbox gets the listener; the text area fires no actions.
        jCheckAgree.addActionListener(l);
    }

    /**
     * Check to see if user agrees to the license.
     *
     * @return the agreement status
     */
    public boolean IsAgreeToLicense()
    {
        return jCheckAgree.isSelected();
    }

    public void setLicenseText(String text)
    {
        jTextLicense.setText(text);
    }

    /**
     * Disabling both leaves the user unable to read or agree, which callers use when no license is
     * available.
     */
    public void enableControls(boolean status)
    {
        jCheckAgree.setEnabled(status);
        jTextLicense.setEnabled(status);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        jLabelHeader = new JLabel();
        jCheckAgree = new JCheckBox();
        jScrollLicense = new JScrollPane();
        jTextLicense = new JTextArea();

        // Fixed at 665x425 with a null layout, so every child must get explicit setBounds. Header
        // y 10–45, text 60–270 and checkbox 290–350 all fit within the 425 height.
        setMaximumSize(new java.awt.Dimension(665, 425));
        setMinimumSize(new java.awt.Dimension(665, 425));
        setName("LicenseAgreementPanel"); // NOI18N
        setPreferredSize(new java.awt.Dimension(665, 425));
        setLayout(null);

        // Keeps the default font's style and adds bold, and makes it 6 points larger than the
        // default size.
        jLabelHeader.setFont(jLabelHeader.getFont().deriveFont(jLabelHeader.getFont().getStyle() | java.awt.Font.BOLD, jLabelHeader.getFont().getSize()+6));
        jLabelHeader.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // getBundle and getString throw MissingResourceException when the bundle or a key is
        // missing, which would abort panel construction.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU"); // NOI18N
        jLabelHeader.setText(bundle.getString("LicenseAgreementPanel.Header")); // NOI18N
        jLabelHeader.setName("header"); // NOI18N
        add(jLabelHeader);
        jLabelHeader.setBounds(0, 10, 650, 35);

        jCheckAgree.setFont(jCheckAgree.getFont());
        jCheckAgree.setText(bundle.getString("LicenseAgreementPanel.AgreeToLicense")); // NOI18N
        jCheckAgree.setName("checkbox"); // NOI18N
        jCheckAgree.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        add(jCheckAgree);
        jCheckAgree.setBounds(20, 290, 630, 60);

        jTextLicense.setColumns(20);
        // Read-only with word-boundary wrapping, so long license lines wrap inside the
        // 600-pixel-wide scroll pane instead of scrolling sideways.
        jTextLicense.setEditable(false);
        jTextLicense.setFont(jTextLicense.getFont());
        jTextLicense.setLineWrap(true);
        jTextLicense.setRows(5);
        jTextLicense.setWrapStyleWord(true);
        jScrollLicense.setViewportView(jTextLicense);

        add(jScrollLicense);
        jScrollLicense.setBounds(20, 60, 600, 210);
    }
}
