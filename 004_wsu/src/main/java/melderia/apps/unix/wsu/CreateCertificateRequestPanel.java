package melderia.apps.unix.wsu;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import melderia.apps.ui.framework.IPopupPage;

/**
 * Popup form for choosing where the certificate request is saved; onOk stores the typed or chosen
 * path in AdvanceSetupData.
 */
public class CreateCertificateRequestPanel extends JPanel implements IPopupPage {

    /** Creates new form CreateCertificateRequestPanel */
    public CreateCertificateRequestPanel() {
        JPanel rows = PopupForm.rows(this, "wsu.CreateCertificateRequestPanel.title");
        PopupForm.label(rows, "wsu.CreateCertificateRequestPanel.requestfile", 30, 40, 210, 40);
        // The field sits at y 50, level with the browse button rather than with its label.
        PopupForm.place(rows, path, 240, 50, 240, 30);
        JButton browse = new JButton(new WsuNls().getNls("wsu.CreateCertificateRequestPanel.browse"));
        browse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // put the file path chosen to save to into the textbox
                if (saveDialog.showSaveDialog(CreateCertificateRequestPanel.this) == JFileChooser.APPROVE_OPTION) {
                    path.setText(saveDialog.getSelectedFile().getPath());
                }
            }
        });
        PopupForm.place(rows, browse, 490, 50, 110, 25);
        PopupForm.label(rows, "wsu.CreateCertificateRequestPanel.note", 30, 80, 560, 70);
    }

    /**
     * Stores whatever the field holds, including an empty string or a path typed by hand, with
     * the setter AdvanceSetupData has for it.
     */
    public void onOk() {
        AdvanceSetupData.getInstance().setCreateCertPath(path.getText());
    }

    public void onCancel() {
    }

    public void onRetry() {
    }

    private JTextField path = new JTextField();
    /**
     * One chooser for the life of the panel, so it reopens in the folder used last.
     */
    private JFileChooser saveDialog = new JFileChooser();
}
