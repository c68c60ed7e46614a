/*
 * Opens a URL for the user, choosing a browser when more than one is installed. The constructor
 * builds the dialog, fills the list with browser names from RunProcess, then branches on their
 * count: with none it falls back to the desktop default browser or an error message, with one it
 * launches that browser at once, and with more it shows itself so the user picks one. Once shown,
 * the first entry is preselected, which enables Continue through the selection listener; Continue
 * queues the launch on the event thread and closes the dialog.
 */
package melderia.apps.ui.framework;

import java.awt.Desktop;
import java.awt.EventQueue;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import melderia.apps.core.device.util.RunProcess;

/**
 * Dialog launched when the user wants to open a web browser/URL
 */
public class WebBrowser extends javax.swing.JDialog {

    private List<String> browserList = null;
    /**
     * Set as the JList model in initComponents, so it must exist before that call;
     * enumerateBrowsers appends to it.
     */
    private DefaultListModel browserListModel = null;
    /**
     * Passed unchanged to Desktop.browse or to RunProcess.launchBrowser.
     */
    private String URLToLaunch = "";
    private static final Logger logger =  Logger.getLogger(WebBrowser.class.getPackage().getName());
    /** Creates new form WebBrowser */
    public WebBrowser(JFrame parent, boolean modal,String URLToLaunch) {
        // The modal argument is overridden later, since initComponents calls setModal(true).
        super(parent, modal);
        logger.entering(WebBrowser.class.getPackage().getName(), "WebBrowser");
        this.URLToLaunch = URLToLaunch;
        browserList = new ArrayList<String>();
        browserListModel = new DefaultListModel();
        // Must run before enumerateBrowsers, which reads the JList created here; without it that
        // read would throw a NullPointerException.
        initComponents();

        // As part of the initialization enumerate the browsers present if any else decide on how to launch the specified URL
        enumerateBrowsers();

        // Branches on the browser count: 0 goes to the desktop or error path, 1 launches directly,
        // 2 or more shows this modal dialog.
        if (browserList.isEmpty()) {
            // Try to launch the url in the default browser if the desktop supports it
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop desktop = Desktop.getDesktop();
                try {
                    // A malformed URL raises URISyntaxException and a failed launch raises
                    // IOException; both are only logged, and the user sees no message.
                    desktop.browse(new URI(URLToLaunch));
                }catch(URISyntaxException ex) {
                    logger.log(Level.SEVERE, null, ex);
                }catch(IOException ex) {
                    logger.log(Level.SEVERE, null, ex);
                }

            }else {
                // No Web Browser present on the system error info should be given to user
                ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
                String strErrorSummary = bundle.getString("noWebBrowserErrSummary");
                String strActionResolution = bundle.getString("noWebBrowserActRes");
                JOptionPane.showMessageDialog(this,strActionResolution,strErrorSummary,JOptionPane.ERROR_MESSAGE);
                // showMessageDialog blocks until the user closes it, so the dialog is disposed
                // only after the error has been read.
                dispose();
            }
        }else if (browserList.size() == 1) {
            // Even if browsers are present in the system if there is only one then just launch this.
            RunProcess launchBrowser = new RunProcess();
            launchBrowser.launchBrowser(browserList.get(0),this.URLToLaunch);
            // The dialog was never shown on this path, so it is disposed straight after the
            // launch.
            dispose();
        }else {
            // Launch this dialog if a system has more than one browser present
            setVisible(true);
        }
        logger.exiting(WebBrowser.class.getPackage().getName(), "WebBrowser");
    }

    private void initComponents() {
        
        jLabelWebBrowserHeaderText = new javax.swing.JLabel();
        jScrollPaneWebBrowserSelectionPane = new javax.swing.JScrollPane();
        jListWebBrowserList = new javax.swing.JList();
        jPanelWebBrowserButtonPanel = new javax.swing.JPanel();
        jButtonWebBrowserCancelButton = new javax.swing.JButton();
        jButtonWebBrowserContinueButton = new javax.swing.JButton();

        // Closing through the window frame disposes the dialog, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
        setTitle(bundle.getString("webBrowserDialogTitle"));
        setFocusCycleRoot(false);
        setModal(true);
        setName("webBrowserDialog");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                // Runs when the dialog first appears and sets the initial selection and focus.
                formWindowOpened(evt);
            }
        });

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Style 0 is Font.PLAIN; the buttons below use 1, which is Font.BOLD.
        jLabelWebBrowserHeaderText.setFont(new java.awt.Font("Dialog", 0, 18));
        jLabelWebBrowserHeaderText.setForeground(new java.awt.Color(128, 128, 128));
        jLabelWebBrowserHeaderText.setText(bundle.getString("webBrowserText"));
        jLabelWebBrowserHeaderText.setName("webBrowserText");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Spans both columns; the button panel sits only in column 1, so it lines up at the right
        // under the list.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(12, 10, 5, 10);
        getContentPane().add(jLabelWebBrowserHeaderText, gridBagConstraints);

        jScrollPaneWebBrowserSelectionPane.setName("jScrollPaneWebBrowserSelectionPane");
        jListWebBrowserList.setFont(new java.awt.Font("Dialog", 0, 14));
        jListWebBrowserList.setModel(browserListModel);
        jListWebBrowserList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jListWebBrowserList.setName("webBrowserList");
        jListWebBrowserList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                jListWebBrowserListValueChanged(evt);
            }
        });

        jScrollPaneWebBrowserSelectionPane.setViewportView(jListWebBrowserList);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        // Extra height is shared 1.5 to 1.0 between the list row and the header row; the button
        // row, with weight 0, gets none.
        gridBagConstraints.weighty = 1.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 12, 0, 12);
        getContentPane().add(jScrollPaneWebBrowserSelectionPane, gridBagConstraints);

        jPanelWebBrowserButtonPanel.setFocusable(false);
        jPanelWebBrowserButtonPanel.setName("webBrowserButtonPanel");
        jButtonWebBrowserCancelButton.setFont(new java.awt.Font("Dialog", 1, 14));
        jButtonWebBrowserCancelButton.setText(bundle.getString("Cancel"));
        jButtonWebBrowserCancelButton.setDefaultCapable(false);
        jButtonWebBrowserCancelButton.setName("webBrowserCancelButton");
        jButtonWebBrowserCancelButton.setPreferredSize(new java.awt.Dimension(140, 30));
        jButtonWebBrowserCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonWebBrowserCancelButtonActionPerformed(evt);
            }
        });

        jPanelWebBrowserButtonPanel.add(jButtonWebBrowserCancelButton);

        jButtonWebBrowserContinueButton.setFont(new java.awt.Font("Dialog", 1, 14));
        jButtonWebBrowserContinueButton.setText(bundle.getString("Continue"));
        jButtonWebBrowserContinueButton.setName("webBrowserContinueButton");
        jButtonWebBrowserContinueButton.setPreferredSize(new java.awt.Dimension(140, 30));
        // Starts disabled so Continue cannot run with nothing selected; the list selection
        // listener enables it.
        jButtonWebBrowserContinueButton.setEnabled(false);
        jButtonWebBrowserContinueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonWebBrowserContinueButtonActionPerformed(evt);
            }
        });

        jPanelWebBrowserButtonPanel.add(jButtonWebBrowserContinueButton);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        getContentPane().add(jPanelWebBrowserButtonPanel, gridBagConstraints);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 370 by 280 dialog; on a 1920 by 1080 screen this gives x = (1920-370)/2 = 775
        // and y = (1080-280)/2 = 400.
        setBounds((screenSize.width-370)/2, (screenSize.height-280)/2, 370, 280);
    }

    private void jButtonWebBrowserCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Selecting index 0 fires the selection listener, which enables Continue, so the user can
        // accept the first browser without clicking the list.
        if (jListWebBrowserList.getModel().getSize() > 0) {
            jButtonWebBrowserContinueButton.requestFocusInWindow();
            jListWebBrowserList.setSelectedIndex(0);
        }else {
            jButtonWebBrowserCancelButton.requestFocusInWindow();
        }
    }

    private void jButtonWebBrowserContinueButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The launch is queued to run after the current event has been handled, and the dialog is
        // disposed right away instead of waiting for the browser process.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                logger.log(Level.INFO, "Launching browser " + jListWebBrowserList.getSelectedValue());
                RunProcess browserLauncher = new RunProcess();
                // The cast holds because every entry in the model is a String added by
                // enumerateBrowsers.
                browserLauncher.launchBrowser((String)jListWebBrowserList.getSelectedValue(),URLToLaunch);
            }
        });

        dispose();
    }

    private void jListWebBrowserListValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // Any selection event enables Continue, and nothing in this class disables it again.
        jButtonWebBrowserContinueButton.setEnabled(true);
    }

    private javax.swing.JButton jButtonWebBrowserCancelButton;
    private javax.swing.JButton jButtonWebBrowserContinueButton;
    private javax.swing.JLabel jLabelWebBrowserHeaderText;
    private javax.swing.JList jListWebBrowserList;
    private javax.swing.JPanel jPanelWebBrowserButtonPanel;
    private javax.swing.JScrollPane jScrollPaneWebBrowserSelectionPane;

    private void enumerateBrowsers() {
        RunProcess process = new RunProcess();
        // Replaces the empty ArrayList from the constructor; the constructor's branch on browser
        // count reads this returned list.
        browserList = process.enumerateBrowsers();
        for (String browser : browserList) {
            // Inserting at the model's current size appends, so three browsers land at indices 0,
            // 1 and 2 in the order RunProcess returned them.
            browserListModel.add(jListWebBrowserList.getModel().getSize(),browser);
        }
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Test entry point that opens about:blank; the constructor has already shown the
                // dialog if there was a choice to make, so it is only disposed here.
                WebBrowser dialog = new WebBrowser(null,true,"about:blank");
                // This listener is attached only after the constructor has returned, so it does
                // not observe a dialog that was shown and closed inside the constructor.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.dispose();
            }
        });
    }
}
