package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/**
 * Swing dialog that shows an error message, an action-resolution hint, an icon and up to two
 * buttons. The static showModal methods block until a button hides the dialog and return the
 * action command of the choice. The showNonModal methods reuse this instance, and the caller reads
 * the result through getButtonAction and isButtonClicked.
 */
public class MessageDialog extends javax.swing.JDialog 
    implements ActionListener, PropertyChangeListener {
	
	private static final Logger logger = Logger.getLogger(MessageDialog.class.getPackage().getName());
	
  
	// Command string for action performed
	public static final String OK_ACTION_COMMAND = "OK";
	public static final String CANCEL_ACTION_COMMAND = "CANCEL";
	public static final String RETRY_ACTION_COMMAND = "RETRY";
	public static final String CANCELJOB_ACTION_COMMAND = "CANCELJOB";

	// Options
	public static final int OKCANCEL_OPTION = 1;
	public static final int OKONLY_OPTION = 2;
	public static final int CANCELONLY_OPTION = 3;
	public static final int RETRYCANCEL_OPTION = 4;
	public static final int RETRYONLY_OPTION = 5;
	public static final int CANCELJOBONLY_OPTION = 6;


	// Icon types
	public static final int WARNING_ICON = 1;
	public static final int ERROR_ICON = 2;
	public static final int INFORMATION_ICON = 3;

	private String details = "";
	
	/**
	 * Starts as CANCEL. initializeOption overwrites it with button1's command before the dialog is
	 * shown, so a caller reading it without a click gets button1's command, not CANCEL. Only
	 * actionPerformed, the window-closing handler and a CANCEL property change set it afterwards.
	 */
	private String buttonActionCommand = CANCEL_ACTION_COMMAND;
	
	/**
	 * Set only in actionPerformed and never reset, so a reused instance keeps reporting true after
	 * its first click.
	 */
	private boolean buttonClicked = false;
	
	static {
		// Runs once when the class loads and changes the look and feel for the whole application,
		// not just this dialog. A failure is only logged, and the previous look and feel stays in
		// place.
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
	
	
    
    /** Creates a new message dialog. */
    public MessageDialog(Frame parent, boolean modal) {
    	super(parent, modal);
    	
        initComponents();
        
        // Overrides the size pack() computed in initComponents, so the preferred sizes given there
        // only shape the layout inside 550x230.
        setSize(550, 230);

        setResizable(false);
        
        // Must follow setSize, because the centring uses the current bounds. For a 1920x1080
        // screen this gives (685, 425).
        this.setWindowPosition();
        
        this.actionResolutionLabel.setPreferredSize(new Dimension(110, 17));
        
        // Hidden until setDetails receives non-empty text.
        this.tellMeMoreLabel.setVisible(false);
        
        // Replaces the DO_NOTHING_ON_CLOSE set in initComponents, so closing the window both fires
        // formWindowClosing and disposes the dialog.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }
    
    
    private void setWindowPosition() {
    	Dimension screenDimension = getToolkit().getScreenSize();
        Rectangle bounds = getBounds();
        
        // Screen size only, so on multi-monitor setups this centres over the combined screen area,
        // not over the parent.
        this.setLocation((screenDimension.width - bounds.width) / 2, (screenDimension.height - bounds.height) / 2);
        requestFocus();
    }
    
    
    private void initializeIcon(int icon) {
    	
    	switch (icon) {
    		case WARNING_ICON:
    			imageLabel.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/warning.png")));
    			break;
    		case ERROR_ICON:
    			imageLabel.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/error.png")));
    			break;
    		case INFORMATION_ICON:
    			imageLabel.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/information.png")));
    			break;
    		// Any value outside the three icon constants falls back to the warning image.
    		default:
    			imageLabel.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/warning.png")));
    			break;
    	}
    	
    }
    
    
    private void initializeIcon(Image image) {
    	
    	imageLabel.setIcon(new ImageIcon(image));
    	
    }
    
    
    private void initializeOption(int option) {
    	
    	// Throws MissingResourceException if the bundle or any key used below is absent.
    	ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
    	
    	switch (option) {
    		case OKCANCEL_OPTION:
    			button1.setText(bundle.getString("OK"));
    			button2.setText(bundle.getString("Cancel"));
    			
    			button1.setActionCommand(OK_ACTION_COMMAND);
		    	button2.setActionCommand(CANCEL_ACTION_COMMAND);
    	
    			button1.setVisible(true);
    			button2.setVisible(true);
    			
    			// The preset default is the first button's command, so in a modeless use
    			// getButtonAction reports OK before any click. Closing the window resets it to
    			// CANCEL.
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
    		case CANCELJOBONLY_OPTION:
    			button1.setText(bundle.getString("Cancel_Job"));
    			button1.setActionCommand(CANCELJOB_ACTION_COMMAND);
    			
    			button1.setVisible(true);
    			button2.setVisible(false);
    			
    			this.buttonActionCommand = CANCELJOB_ACTION_COMMAND;
    			
    			break;
    		// RETRYONLY_OPTION has no case and ends up here, showing OK and Cancel.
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
    

    private void intializeStrings(String actionResolution, String errorMessage, String title) {
    	
    	actionResolutionLabel.setText(actionResolution);
        errorMessageLabel.setText(errorMessage);
        this.setTitle(title);
        
    }
    
    
    private void setDetails(String details) {
    	
    	// Throws NullPointerException on null. The field keeps any earlier non-empty details when
    	// called again with an empty string.
    	if (!details.isEmpty()) {
    		this.details = details;
    		tellMeMoreLabel.setVisible(true);
    	}
    	else {
    		tellMeMoreLabel.setVisible(false);
    	}
    	
    }
    
    
    /**
     * Shows dialog in a modal state. 
     * The modality of the dialog prevents user from switching to other windows and does not 
     * return until it has been hidden (by clicking on a button). 
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     */
    public static String showModal(Frame parent, String title, String errorMessage, String actionResolution) {
    	// Validated only in this overload and the two int overloads; the details overload without
    	// icon and option and all showNonModal methods skip it. A null title is not checked.
    	if (errorMessage == null || errorMessage.isEmpty() || 
    			actionResolution == null || actionResolution.isEmpty())
    		throw new RuntimeException("Invalid arguments: Error Message and Action Resolution text should not be null or empty");
    		
    	MessageDialog messageBox = new MessageDialog(parent, true);
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(ERROR_ICON);
    	messageBox.initializeOption(RETRYCANCEL_OPTION);
    	
    	// Blocks here because the dialog is modal, until actionPerformed, propertyChange or
    	// closing hides it.
    	messageBox.setVisible(true);
    	// Disposing does not clear the fields, so the chosen command is still readable afterwards.
    	messageBox.dispose();
    	
    	return messageBox.getButtonAction();
    }
    

    /**
     * Shows this dialog. Whether the call returns immediately depends on the
     * modality this dialog was created with.
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     */
    public void showNonModal(Frame parent, String title, String errorMessage, String actionResolution) {
    	// Whether setVisible below blocks depends on the modal flag given to the constructor. The
    	// parent argument is not used, since this instance already has its owner.
    	MessageDialog messageBox = this;
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(ERROR_ICON);
    	messageBox.initializeOption(RETRYCANCEL_OPTION);
    	
    	messageBox.setVisible(true);
    }
    
    
    /**
     * Shows dialog in a modal state. 
     * The modality of the dialog prevents user from switching to other windows and does not 
     * return until it has been hidden (by clicking on a button). When details are given this 
     * also shows a 'Tell Me More' label which when clicked shows them in a web browser
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     * @param  details		contains the reason for the above error.
     */
    public static String showModal(Frame parent, String title, String errorMessage, String actionResolution, 
    							String details) {
    	// Unlike the other modal overloads, this one checks no arguments and does not dispose the
    	// dialog after it returns.
    	MessageDialog messageBox = new MessageDialog(parent, true);
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(ERROR_ICON);
    	messageBox.initializeOption(RETRYCANCEL_OPTION);
    	// Must run after the option setup only for ordering clarity; it changes only the Tell Me
    	// More label and the stored details.
    	messageBox.setDetails(details);
    	
    	messageBox.setVisible(true);
    	
    	return messageBox.getButtonAction();
    }
    

    /**
     * Shows this dialog. Whether the call returns immediately depends on the
     * modality this dialog was created with. When details are given this also 
     * shows a 'Tell Me More' label which when clicked shows them in a web browser
     * 
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     * @param  details		contains the reason for the above error.
     */
    public void showNonModal(Frame parent, String title, String errorMessage, String actionResolution, 
    							String details) {
    	MessageDialog messageBox = this;
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(ERROR_ICON);
    	messageBox.initializeOption(RETRYCANCEL_OPTION);
    	messageBox.setDetails(details);
    	
    	messageBox.setVisible(true);
    }
    
    
    /**
     * Shows dialog in a modal state. 
     * The modality of the dialog prevents user from switching to other windows and does not 
     * return until it has been hidden (by clicking on a button). 
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     * @param  icon			using one from the predefined set available in this class
     * @param  option		using one from the listed predefined button options.
     */
    public static String showModal(Frame parent, String title, String errorMessage, String actionResolution, 
    				int icon, int option) {
    	if (errorMessage == null || errorMessage.isEmpty() || 
    			actionResolution == null || actionResolution.isEmpty())
    		throw new RuntimeException("Invalid arguments: Error Message and Action Resolution text should not be null or empty");
    		
    	MessageDialog messageBox = new MessageDialog(parent, true);
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(icon);
    	messageBox.initializeOption(option);
    	
    	messageBox.setVisible(true);
    	
    	return messageBox.getButtonAction();
    }
    

    /**
     * Shows this dialog. Whether the call returns immediately depends on the
     * modality this dialog was created with.
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     * @param  icon			using a one from the predefined set available in this class
     * @param  option		using one from the listed predefined button options.
     */
    public void showNonModal(Frame parent, String title, String errorMessage, String actionResolution, 
                            int icon, int option) {
    	MessageDialog messageBox = this;
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(icon);
    	messageBox.initializeOption(option);
    	
    	messageBox.setVisible(true);
    }
    
    
    /**
     * Shows dialog in a modal state. 
     * The modality of the dialog prevents user from switching to other windows and does not 
     * return until it has been hidden (by clicking on a button). When details are given this 
     * also shows a 'Tell Me More' label which when clicked shows them in a web browser
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     * @param  details		contains the reason for the above error.
     * @param  icon			using a one from the predefined set available in this class
     * @param  option		using one from the listed predefined button options.
     */
    public static String showModal(Frame parent, String title, String errorMessage, String actionResolution, 
    						String details, int icon, int option) {
    	if (errorMessage == null || errorMessage.isEmpty() || 
    			actionResolution == null || actionResolution.isEmpty())
    		throw new RuntimeException("Invalid arguments: Error Message and Action Resolution text should not be null or empty");
    		
    	MessageDialog messageBox = new MessageDialog(parent, true);
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(icon);
    	messageBox.initializeOption(option);
    	messageBox.setDetails(details);
    	
    	messageBox.setVisible(true);
    	
    	return messageBox.getButtonAction();
    }
    

    /**
     * Shows this dialog. Whether the call returns immediately depends on the
     * modality this dialog was created with. When details are given this also 
     * shows a 'Tell Me More' label which when clicked shows them in a web browser
     * 
     * @param  parent		parent frame	
     * @param  title		title for the message dialog
     * @param  errorMessage	contains error message
     * @param  actionResolution usually has possible ways of handling the error.
     * @param  details		contains the reason for the above error.
     * @param  icon			using a one from the predefined set available in this class
     * @param  option		using one from the listed predefined button options.
     */
    public void showNonModal(Frame parent, String title, String errorMessage, String actionResolution, 
    						String details, int icon, int option) {
    	MessageDialog messageBox = this;
    	
    	messageBox.intializeStrings(actionResolution, errorMessage, title);
    	messageBox.initializeIcon(icon);
    	messageBox.initializeOption(option);
    	messageBox.setDetails(details);
    	
    	messageBox.setVisible(true);
    }
    
    
    /**
     * Not implemented; always throws a RuntimeException.
     */
    public static String showModal(Frame parent, String title, String errorMessage, String actionResolution, 
                            Image icon, int option) {
    	
    	throw new RuntimeException("Not Implemented");
    }
    

    /**
     * Not implemented; always throws a RuntimeException.
     */
    public void showNonModal(Frame parent, String title, String errorMessage, String actionResolution, 
                            Image icon, int option) {
    	
    	throw new RuntimeException("Not Implemented");
    }
    
    
    public String getButtonAction() {
    	return buttonActionCommand;
    }
    
    
    public boolean isButtonClicked() { 
    	return this.buttonClicked;
    }
    
    
    public void close() {
    	setVisible(false);
    	dispose();
    }
	
	
	/**
	 * Shared by both buttons. Hiding the dialog ends the blocking setVisible call in a modal
	 * showModal.
	 */
	public void actionPerformed(ActionEvent e) {
		this.buttonActionCommand = e.getActionCommand();
		this.buttonClicked = true;
		this.setVisible(false);
	}
    

    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel3 = new JPanel();
        mainMessagePanel = new JPanel();
        messagePanel = new JPanel();
        errorMessageLabel = new JLabel();
        jPanel6 = new JPanel();
        actionResolutionLabel = new JLabel();
        imageLabel = new JLabel();
        buttonOptionPanel = new JPanel();
        jPanel2 = new JPanel();
        jPanel5 = new JPanel();
        tellMeMoreLabel = new JLabel();
        jPanel4 = new JPanel();
        button1 = new JButton();
        button2 = new JButton();

        // Temporary; the constructor switches this to DISPOSE_ON_CLOSE after initComponents
        // returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The style argument 0 is Font.PLAIN and 1 (used below) is Font.BOLD.
        setFont(new Font("Dialog", 0, 10));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel3.setPreferredSize(new Dimension(318, 150));
        jPanel3.setLayout(new java.awt.GridLayout(1, 0));

        mainMessagePanel.setLayout(new BorderLayout(5, 0));

        messagePanel.setLayout(new BorderLayout());

        errorMessageLabel.setFont(new Font("Dialog", 1, 24));
        errorMessageLabel.setText("Error Message");
        errorMessageLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        errorMessageLabel.setName("errorMessageLabel");
        errorMessageLabel.setPreferredSize(new java.awt.Dimension(169, 40));

        messagePanel.add(errorMessageLabel, BorderLayout.NORTH);

        jPanel6.setLayout(new BorderLayout());

        actionResolutionLabel.setFont(new Font("Dialog", 0, 12));
        actionResolutionLabel.setText("Action resolution");
        actionResolutionLabel.setVerticalAlignment(SwingConstants.TOP);
        actionResolutionLabel.setName("actionResolutionLabel");

        jPanel6.add(actionResolutionLabel, BorderLayout.CENTER);

        messagePanel.add(jPanel6, BorderLayout.CENTER);

        mainMessagePanel.add(messagePanel, BorderLayout.CENTER);

        imageLabel.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/warning.png")));
        imageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        imageLabel.setMinimumSize(new Dimension(144, 120));
        imageLabel.setName("imageLabel");
        imageLabel.setPreferredSize(new Dimension(144, 120));
        mainMessagePanel.add(imageLabel, BorderLayout.WEST);

        jPanel3.add(mainMessagePanel);

        getContentPane().add(jPanel3, BorderLayout.NORTH);

        // Height 10 is a hint only; BorderLayout.CENTER gives this panel whatever height remains.
        buttonOptionPanel.setPreferredSize(new java.awt.Dimension(278, 10));
        buttonOptionPanel.setLayout(new BorderLayout());

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));

        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 15));

        tellMeMoreLabel.setFont(new Font("Dialog", 0, 14));
        tellMeMoreLabel.setForeground(new Color(0, 0, 255));
        tellMeMoreLabel.setHorizontalAlignment(SwingConstants.LEFT);
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
        tellMeMoreLabel.setText(bundle.getString("Tell_Me_More"));
        tellMeMoreLabel.setToolTipText(bundle.getString("Tell_Me_More_ToolTip"));
        tellMeMoreLabel.setName("tellMeMoreLabel");
        tellMeMoreLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tellMeMoreLabelMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tellMeMoreLabelMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                tellMeMoreLabelMouseExited(evt);
            }
        });

        jPanel5.add(tellMeMoreLabel);

        jPanel2.add(jPanel5);

        jPanel4.setLayout(new FlowLayout(FlowLayout.RIGHT));

        button1.setFont(new Font("Dialog", 0, 14));
        button1.setText(bundle.getString("OK"));
        // Placeholder command and text; initializeOption replaces both before the dialog is shown.
        button1.setActionCommand("OK");
        button1.setName("button1");
        button1.setPreferredSize(new Dimension(115, 40));
        button1.addActionListener(this);
        jPanel4.add(button1);

        button2.setFont(new Font("Dialog", 0, 14));
        button2.setText(bundle.getString("Cancel"));
        button2.setActionCommand("CANCEL");
        button2.setName("button2");
        button2.setPreferredSize(new Dimension(115, 40));
        button2.addActionListener(this);
        jPanel4.add(button2);

        jPanel2.add(jPanel4);

        buttonOptionPanel.add(jPanel2, BorderLayout.NORTH);

        getContentPane().add(buttonOptionPanel, BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    private void tellMeMoreLabelMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tellMeMoreLabelMouseEntered
    	setCursor(new Cursor(Cursor.HAND_CURSOR));
    }//GEN-LAST:event_tellMeMoreLabelMouseEntered

    private void tellMeMoreLabelMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tellMeMoreLabelMouseExited
    	setCursor(Cursor.getDefaultCursor());
    }//GEN-LAST:event_tellMeMoreLabelMouseExited

    private void tellMeMoreLabelMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tellMeMoreLabelMouseClicked
    	// Opens a modal WebBrowser with the stored details and no owner frame.
    	new WebBrowser(null, true, details);
    }//GEN-LAST:event_tellMeMoreLabelMouseClicked

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    	// Runs before the window is disposed, so closing the dialog through the window reports
    	// CANCEL even when the preset was OK or RETRY.
    	this.buttonActionCommand = CANCEL_ACTION_COMMAND;
    }//GEN-LAST:event_formWindowClosing


    /**
     * Invoked when a property is changed.
     * @param evt a PropertyChangeEvent object describing the event source and the property 
     * that has changed.
     */
    public void propertyChange(PropertyChangeEvent evt) {
		// Reacts to a property named "CANCEL", which is not the event's new value. Throws
		// NullPointerException if the event has no property name.
		if (evt.getPropertyName().equals("CANCEL")) {
			this.buttonActionCommand = CANCEL_ACTION_COMMAND;
			this.setVisible(false);
		}
    }
    
    private javax.swing.JLabel actionResolutionLabel;
    private javax.swing.JButton button1;
    private javax.swing.JButton button2;
    private javax.swing.JPanel buttonOptionPanel;
    private javax.swing.JLabel errorMessageLabel;
    private javax.swing.JLabel imageLabel;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel mainMessagePanel;
    private javax.swing.JPanel messagePanel;
    private javax.swing.JLabel tellMeMoreLabel;
    // End of variables declaration//GEN-END:variables
    
}
