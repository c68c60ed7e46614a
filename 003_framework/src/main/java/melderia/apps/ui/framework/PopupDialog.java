/*
 * Shows a caller's panel in a fixed-size dialog with a ribbon image on top and up to two buttons
 * below, then reports which button ended it. showModal builds a private instance, fills the title,
 * panel and button layout, and blocks on setVisible until the dialog is disposed. A button click
 * stores its action command, calls the matching IPopupPage callback, and disposes the dialog.
 * Closing the window or a "CANCEL" property change stores CANCEL and disposes without any
 * callback. The stored command is then returned to the caller.
 */
package melderia.apps.ui.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

public class PopupDialog extends javax.swing.JDialog 
    implements ActionListener, PropertyChangeListener {
	
	private static final Logger logger = Logger.getLogger(PopupDialog.class.getPackage().getName());
	
	/**
	 * Receives onOk, onCancel or onRetry from actionPerformed; set once by the constructor from
	 * the showModal argument.
	 */
	private IPopupPage page;
  
	// Command string for action performed
	public static final String OK_ACTION_COMMAND = "OK";
	public static final String CANCEL_ACTION_COMMAND = "CANCEL";
	public static final String RETRY_ACTION_COMMAND = "RETRY";

	// Options
	public static final int OKCANCEL_OPTION = 1;
	public static final int OKONLY_OPTION = 2;
	public static final int CANCELONLY_OPTION = 3;
	public static final int RETRYCANCEL_OPTION = 4;
	public static final int RETRYONLY_OPTION = 5;
	public static final int YESNO_OPTION = 6;


	/**
	 * Starts as CANCEL; initializeOption then sets it to button1's command. That default is
	 * returned only if the dialog goes away through none of the handlers that overwrite it.
	 */
	private String buttonActionCommand = CANCEL_ACTION_COMMAND;
	
	static {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    } catch (ClassNotFoundException e) {
	    	logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
    	} catch (UnsupportedLookAndFeelException e) {
    		logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
    	} catch (InstantiationException e) {
    		logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
    	} catch (IllegalAccessException e) {
    		logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
    	}
	}
	
	
    
    /** Creates a new popup dialog for the given page. */
    private PopupDialog(Frame parent, IPopupPage page, boolean modal) {
    	super(parent, modal);
    	
        // The size is set after initComponents has called pack, so 650x450 replaces the packed
        // size.
        initComponents();
        
        setSize(650, 450);

        setResizable(false);
        
        // Listeners are attached here, not in initComponents, so every click goes through
        // actionPerformed.
        this.button1.addActionListener(this);
        this.button2.addActionListener(this);
        
        // Must run after setSize, because centering reads the current bounds.
        this.setWindowPosition();
        
        this.page = page;
        
        // Overrides the DO_NOTHING_ON_CLOSE set in initComponents; the windowClosing listener
        // still runs first and records CANCEL.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
    }
    
    
    private void setWindowPosition() {
    	Dimension screenDimension = getToolkit().getScreenSize();
        Rectangle bounds = getBounds();
        
        // Centers the window on the screen: with a 1920x1080 screen and 650x450 bounds it is
        // placed at (635, 315).
        this.setLocation((screenDimension.width - bounds.width) / 2, (screenDimension.height - bounds.height) / 2);
        requestFocus();
    }
        
    
    /**
     * @param page		the page in question that is associated with this dialog and needs to be popped up in 
     * a modal dialog.
     */
    public static String showModal(Frame parent, String title, JPanel panel, IPopupPage page, int buttonOption) {
    	    	
    	PopupDialog popupBox = new PopupDialog(parent, page, true);
    	
    	popupBox.setTitle(title);
    	// The panel goes into jPanelPopup, which keeps the default JPanel FlowLayout inside its
    	// fixed 650x330 area.
    	popupBox.jPanelPopup.add(panel);
    	popupBox.initializeOption(buttonOption);
    	
    	// Modal, so this blocks until actionPerformed, formWindowClosing or propertyChange
    	// disposes the dialog.
    	popupBox.setVisible(true);
    	popupBox.dispose();
    	
    	return popupBox.buttonActionCommand;
    }
    
    
    /**
     * Sets the button labels from the FrameworkUI bundle and their action commands, hides button2
     * for single-button options, and records button1's command as the default result.
     */
    private void initializeOption(int option) {
    	
    	ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
    	
    	switch (option) {
    		case OKCANCEL_OPTION:
    			button1.setText(bundle.getString("OK"));
    			button2.setText(bundle.getString("Cancel"));
    			
    			button1.setActionCommand(OK_ACTION_COMMAND);
		    	button2.setActionCommand(CANCEL_ACTION_COMMAND);
    	
    			button1.setVisible(true);
    			button2.setVisible(true);
    			
    			this.buttonActionCommand = OK_ACTION_COMMAND;
    			
    			break;
    		case OKONLY_OPTION:
    			button1.setText(bundle.getString("OK"));
    			button1.setActionCommand(OK_ACTION_COMMAND);
		    	
    			button1.setVisible(true);
    			button2.setVisible(false);
    			
    			this.buttonActionCommand = OK_ACTION_COMMAND;
    			
    			break;
    		case CANCELONLY_OPTION:
    			button1.setText(bundle.getString("Cancel"));
    			button1.setActionCommand(CANCEL_ACTION_COMMAND);
    			
    			button1.setVisible(true);
    			button2.setVisible(false);
    			
    			this.buttonActionCommand = CANCEL_ACTION_COMMAND;
    			
    			break;
    		case RETRYCANCEL_OPTION:
    			button1.setText(bundle.getString("Retry"));
    			button2.setText(bundle.getString("Cancel"));
    			
    			button1.setActionCommand(RETRY_ACTION_COMMAND);
		    	button2.setActionCommand(CANCEL_ACTION_COMMAND);
    	
    			button1.setVisible(true);
    			button2.setVisible(true);
    			
    			this.buttonActionCommand = RETRY_ACTION_COMMAND;
    			
    			break;
    		// Yes and No send the OK and CANCEL commands, so the page gets onOk or onCancel and
    		// the caller sees "OK" or "CANCEL".
    		case YESNO_OPTION:
    			button1.setText(bundle.getString("Yes"));
    			button2.setText(bundle.getString("No"));
    			
    			button1.setActionCommand(OK_ACTION_COMMAND);
		    	button2.setActionCommand(CANCEL_ACTION_COMMAND);
    	
    			button1.setVisible(true);
    			button2.setVisible(true);
    			
    			this.buttonActionCommand = OK_ACTION_COMMAND;
    			
    			break;
    		// Any value without its own case, RETRYONLY_OPTION among them, gets the OK/Cancel
    		// layout.
    		default:
    			button1.setText(bundle.getString("OK"));
    			button2.setText(bundle.getString("Cancel"));
    			
    			button1.setActionCommand(OK_ACTION_COMMAND);
		    	button2.setActionCommand(CANCEL_ACTION_COMMAND);
    	
    			button1.setVisible(true);
    			button2.setVisible(true);
    			
    			this.buttonActionCommand = OK_ACTION_COMMAND;
    			
    			break;
    	}
    	
    }
	
	
	/**
	 * The command comes from the button that was clicked. OK, CANCEL and RETRY each reach one page
	 * callback before the dialog is disposed. Any other command is stored and returned without a
	 * callback.
	 */
	public void actionPerformed(ActionEvent e) {
		this.buttonActionCommand = e.getActionCommand();
		
		if (this.buttonActionCommand.equals(OK_ACTION_COMMAND)) {
			page.onOk();
		}
		else if (this.buttonActionCommand.equals(CANCEL_ACTION_COMMAND)) {
			page.onCancel();
		}
		else if (this.buttonActionCommand.equals(RETRY_ACTION_COMMAND)) {
			page.onRetry();
		}
		
		this.dispose();
	}
    
    

    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanelRibbon = new javax.swing.JPanel();
        jLabelRibbon = new javax.swing.JLabel();
        jPanelPopup = new javax.swing.JPanel();
        jPanelButtons = new javax.swing.JPanel();
        button1 = new javax.swing.JButton();
        button2 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setFont(new java.awt.Font("Dialog", 0, 10));
        setMinimumSize(new java.awt.Dimension(650, 450));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Null layouts place each part at fixed bounds: ribbon at y 0 to 50, page panel at 50 to
        // 380, buttons at 380 to 430. This matches the 650-pixel width set here and in the
        // constructor.
        getContentPane().setLayout(null);

        jPanelRibbon.setLayout(null);

        jLabelRibbon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/ribbon.png")));
        jPanelRibbon.add(jLabelRibbon);
        jLabelRibbon.setBounds(0, 0, 650, 50);

        getContentPane().add(jPanelRibbon);
        jPanelRibbon.setBounds(0, 0, 650, 50);

        getContentPane().add(jPanelPopup);
        jPanelPopup.setBounds(0, 50, 650, 330);

        jPanelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 15, 0));

        // Placeholder text; initializeOption replaces it with bundle text before the dialog is
        // shown.
        button1.setText("null");
        button1.setMaximumSize(new java.awt.Dimension(115, 40));
        button1.setMinimumSize(new java.awt.Dimension(115, 40));
        button1.setPreferredSize(new java.awt.Dimension(115, 35));
        jPanelButtons.add(button1);

        button2.setText("null");
        button2.setMaximumSize(new java.awt.Dimension(115, 40));
        button2.setMinimumSize(new java.awt.Dimension(115, 40));
        button2.setPreferredSize(new java.awt.Dimension(115, 35));
        jPanelButtons.add(button2);

        getContentPane().add(jPanelButtons);
        jPanelButtons.setBounds(0, 380, 650, 50);

        pack();
    }//GEN-END:initComponents

    /**
     * Lets a "CANCEL" property change from another component end the dialog as a cancel. No page
     * callback is made.
     */
    public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("CANCEL")) {
			this.buttonActionCommand = CANCEL_ACTION_COMMAND;
			this.dispose();
		}
    }

    /**
     * A window close counts as CANCEL, but page.onCancel is not called here.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    	this.buttonActionCommand = CANCEL_ACTION_COMMAND;
    	this.dispose();
    }//GEN-LAST:event_formWindowClosing
    
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton button1;
    private javax.swing.JButton button2;
    private javax.swing.JLabel jLabelRibbon;
    private javax.swing.JPanel jPanelButtons;
    private javax.swing.JPanel jPanelPopup;
    private javax.swing.JPanel jPanelRibbon;
    // End of variables declaration//GEN-END:variables
    
}
