package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.logging.Level;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * An <strong>Message Box</strong> is a modal dialog box for displaying messages
 * and asking questions which require immediate attention.<br>
 * <br>
 * The presence of a message box requires interaction with the user before
 * continuing work in the remaining parts of the application. For this reason,
 * message boxes are normally used to convey information that requires immediate
 * user interaction, such as notification of an error condition or problem
 * situation which has just occurred or to ask questions that require immediate
 * confirmation.
 *
 */
public class MessageBox extends JDialog implements
		ActionListener, PropertyChangeListener {

    private static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(MessageBox.class.getPackage().getName());
    
    /**
     * Action command string value for the OK Button
     */
    public static final String OK_ACTION_COMMAND = "OK";
    
    /**Action command string value for the Cancel Button.
    */
   public static final String CANCEL_ACTION_COMMAND = "CANCEL";
   
   /**Action command string value for the Retry Button.
    */
  public static final String RETRY_ACTION_COMMAND = "RETRY";
  
  /**Option Type: <strong>Ok and Cancel</strong>*/
   public static final int OKCANCEL_OPTION = 1;
  
   /**Option Type: <strong>Ok only</strong>*/
    public static final int OKONLY_OPTION = 2;
    
    /**Option Type: <strong>Cancel only</strong>*/
    public static final int CANCELONLY_OPTION = 3;
  
   /**Option Type: <strong>Retry and Cancel</strong>*/
    public static final int RETRYCANCEL_OPTION = 4;
    
    /**Option Type: <strong>Retry only</strong>*/
    public static final int RETRYONLY_OPTION = 5;
  
    /**Option Type: <strong>Yes and No</strong>*/
    public static final int YESNO_OPTION = 6;    
    
   /**Option Type: <strong>Warning standard icon</strong>*/
    public static final int WARNING_ICON = 1;
    
    /**Option Type: <strong>Error standard icon</strong>*/
    public static final int ERROR_ICON = 2;
    
    /**Option Type: <strong>Information standard icon</strong>*/
    public static final int INFORMATION_ICON = 3;
    
    /**Option Type: <strong>Use for plain confirmation</strong>*/
    public static final int WARNING_PLAIN = 4;   
     
    /** Details opened through the tell me more label.
     * */
   private String details = "";
   
    /**Option type valued of the selected button. See 
     * {@link #CANCEL_ACTION_COMMAND CANCEL_AC} and {@link #RETRY_ACTION_COMMAND RETRY_ACT},
     * for more options available
     * */
   private String buttonActionCommand = CANCEL_ACTION_COMMAND;
    
    /** Creates a new MessageBox object.
     * @param parent The Parent Frame
     * @param modal  Whether to make this dialog modal or not
     */
    private MessageBox(Frame parent, boolean modal) {
    	// The constructor stays private so every dialog goes through a showModal variant. Those
    	// set the strings, the icon and the buttons before the blocking setVisible call.
    	super(parent, modal);
        initComponents();
        
        // The fixed size replaces the size computed by pack() in initComponents. It must come
        // before setWindowPosition, because centering reads the current bounds.
        setSize(550, 230);
        setResizable(false);
        this.setWindowPosition();
        
        //Set the action resolution preferred size
        actionResolutionLabel.setPreferredSize(new Dimension(110, 17));
       
        //The tell me more label not to be visible by default
        tellMeMoreLabel.setVisible(false);
        
        // This replaces the DO_NOTHING_ON_CLOSE set in initComponents. The windowClosing listener
        // still runs first and records CANCEL before the dialog is disposed.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    } 

    /**
    * Centers the window on the screen
    */
   private void setWindowPosition(){
       Dimension screenDimension = this.getToolkit().getScreenSize();
       Rectangle boundRectangle = this.getBounds();
       // For example, a 550x230 dialog on a 1920x1080 screen gives x = (1920 - 550) / 2 = 685 and
       // y = (1080 - 230) / 2 = 425.
       int x = (screenDimension.width - boundRectangle.width) / 2;
       // Integer division rounds down, so an odd leftover leaves the dialog one pixel above or
       // left of exact center.
       int y = (screenDimension.height - boundRectangle.height) / 2;
       this.setLocation(x, y);
       this.requestFocus();
   }    
   
    /** This method determines the icon image to be used which is based 
     * on the icon setting of the message box.
     * @param iconSetting Icon Setting of the message box
     * */
    private void initializeIcon(int iconSetting) {
        // The icon constants reuse the values 1 to 4 that the option constants also use. Passing
        // an option constant here is not rejected; it just selects whichever icon shares that
        // number.
        switch (iconSetting) {
            case WARNING_ICON:
                // The leading slash makes the path absolute from the classpath root, not relative
                // to this class's package.
                imageLabel.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource(
                            "/melderia/apps/ui/framework/images/warning.png")));
                break;
      
            case ERROR_ICON:
                 imageLabel.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource(
                    	"/melderia/apps/ui/framework/images/error.png")));
                break;
            
            case INFORMATION_ICON:
                imageLabel.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource(
                    	"/melderia/apps/ui/framework/images/information.png")));
                break;
            
            case WARNING_PLAIN:
                imageLabel.setIcon(new javax.swing.ImageIcon(
                    getClass().getResource(
                        "/melderia/apps/ui/framework/images/warning_plain.png")));
                break;

            //Unknown settings fall back to the warning icon
            default:
                imageLabel.setIcon(new javax.swing.ImageIcon(
                        getClass().getResource(
                            "/melderia/apps/ui/framework/images/warning.png")));
                break;
        }
    }
    
    private void initializeIcon(Image imageValue){
    	imageLabel.setIcon(new ImageIcon(imageValue));
    }
    
	/**
	 * This method sets the text to be displayed on the buttons. Changes are
	 * made to the style of the buttons and their corresponding action command
	 * values depending on the option specified
	 * 
	 * @param optionSetting
	 *            Setting for the buttons option
	 */
    private void initializeOption(int optionSetting) {
    	// The bundle name uses slashes as separators. ResourceBundle.getBundle throws
    	// MissingResourceException if the bundle cannot be found, and getString does the same for
    	// a missing key.
    	ResourceBundle strings = ResourceBundle.getBundle
    								("melderia/apps/ui/framework/FrameworkUI");
        // Each case sets the button commands and also the initial buttonActionCommand, which is
        // the value returned if no button or close event changes it.
        switch(optionSetting){
            case OKCANCEL_OPTION:
            	button1.setText(strings.getString(OK_ACTION_COMMAND));
                button2.setText(strings.getString("Cancel"));
                // Callers compare the result with the action command constants, not with the
                // localized button text.
                button1.setActionCommand(OK_ACTION_COMMAND);
                button2.setActionCommand(CANCEL_ACTION_COMMAND);
                button1.setVisible(true);
                button2.setVisible(true);
                buttonActionCommand = OK_ACTION_COMMAND;
               break;
             
            case OKONLY_OPTION:
            	button1.setText(strings.getString(OK_ACTION_COMMAND));
                button1.setActionCommand(OK_ACTION_COMMAND);
                button1.setVisible(true);
                // Only button1 stays visible for single-button options. button2 keeps its old text
                // and command but cannot be clicked while hidden.
                button2.setVisible(false);
                buttonActionCommand = OK_ACTION_COMMAND;
                break;
            
            case CANCELONLY_OPTION:
            	button1.setText(strings.getString("Cancel"));
            	button1.setActionCommand(CANCEL_ACTION_COMMAND);
                button1.setVisible(true);
                button2.setVisible(false);
                buttonActionCommand = CANCEL_ACTION_COMMAND;
            	break;
            
            case YESNO_OPTION:
            	button1.setText(strings.getString("Yes"));
            	button2.setText(strings.getString("No"));
            	// Yes and No map to the OK and CANCEL commands, so callers cannot tell a Yes/No
            	// dialog from an OK/Cancel dialog by the result.
            	button1.setActionCommand(OK_ACTION_COMMAND);
            	button2.setActionCommand(CANCEL_ACTION_COMMAND);
            	button1.setVisible(true);
                button2.setVisible(true);
                buttonActionCommand = OK_ACTION_COMMAND;  
            	break;
            
            case RETRYCANCEL_OPTION:
            	button1.setText(strings.getString("Retry"));
            	button2.setText(strings.getString("Cancel"));
            	button1.setActionCommand(RETRY_ACTION_COMMAND);
                button2.setActionCommand(CANCEL_ACTION_COMMAND);
                button1.setVisible(true);
                button2.setVisible(true);
                buttonActionCommand = RETRY_ACTION_COMMAND;
               break;
            
            case RETRYONLY_OPTION:
            	button1.setText(strings.getString("Retry"));
            	button1.setActionCommand(RETRY_ACTION_COMMAND);
                button1.setVisible(true);
                button2.setVisible(false);
                buttonActionCommand = RETRY_ACTION_COMMAND;
            	break;
            
            // Values without their own case get the OK and Cancel buttons.
            default:
                button1.setText(strings.getString(OK_ACTION_COMMAND));
                button2.setText(strings.getString("Cancel"));
                button1.setActionCommand(OK_ACTION_COMMAND);
                button2.setActionCommand(CANCEL_ACTION_COMMAND);
                button1.setVisible(true);
                button2.setVisible(true);
                buttonActionCommand = OK_ACTION_COMMAND;
               break; 
        }
    }
    
    /**
	 * This initialises the error message, action resolution message and the
	 * title of the message box from the parameters
	 * 
	 * @param errorMessage
	 *            The Error message
	 * @param actionResolution
	 *            The Action Resolution message
	 * @param title
	 *            Title for the message box to be displayed on the title bar
	 */
    private void intializeStrings(String actionResolution, String errorMessage, 
                                    String title){
        // Note the parameter order: the action resolution comes first and the error message
        // second, which differs from the showModal signatures.
        actionResolutionLabel.setText(actionResolution);
        errorMessageLabel.setText(errorMessage);
        setTitle(title);
    }
   
	/**
	 * Set the Details of the message box. If a non empty String is passed, the
	 * details JLabel is made visible.
	 * 
	 * @param details
	 */
   private void setDetails(String details){
	   // An empty string hides the link but leaves any earlier details value in the field.
	   if(!details.isEmpty()){
		   this.details = details;
		   tellMeMoreLabel.setVisible(true);
	   }else
		   tellMeMoreLabel.setVisible(false);
   }
   
    /**
	 * Shows a modal message box having as it's content the error message and
	 * action resolution specified and the title of the title bar
	 * 
	 * @param parentFrame
	 *            JFrame of the parent window
	 * @param title
	 *            String value for the title of the Message Box
	 * @param errorMessage
	 *            String value for the error message
	 * @param actionResolution
	 *            String value for the action resolution text
	 * @return Action Command for the selected button or cancel if window closed
	 *         otherwise.
	 **/
    public static String showModal(Frame parentFrame, String title,
                              String errorMessage, String actionResolution) {
		// The text checks run before the dialog is built, so invalid arguments throw without
		// creating a window.
		if (errorMessage != null && !errorMessage.isEmpty()
				&& actionResolution != null && !actionResolution.isEmpty()) {
			// This overload always uses the error icon and Retry/Cancel buttons. Retry is the
			// initial result.
			MessageBox instance = new MessageBox(parentFrame, true);
			instance.intializeStrings(actionResolution, errorMessage, title);
			instance.initializeIcon(ERROR_ICON);
			instance.initializeOption(RETRYCANCEL_OPTION);
			// On a modal dialog setVisible(true) blocks until dispose() is called by a button, the
			// window close handler or propertyChange. Only after that is buttonActionCommand read,
			// so this order must stay.
			instance.setVisible(true);
        	// If the window is closed, formWindowClosing has already set this to
        	// CANCEL_ACTION_COMMAND. Otherwise it holds the command of the clicked button.
        	return instance.buttonActionCommand;
        }
		else{
				throw new RuntimeException("Invalid arguments: "
						+ "Error Message and Action Resolution " + 
						"text should not be null or empty");
			}      
	}    
    
	/**
	 * Shows a modal message box having as it's content the error message and
	 * action resolution specified, the title of the title bar and the details
	 * 
	 * @param parentFrame
	 *            JFrame of the parent window
	 * @param title
	 *            String value for the title of the Message Box
	 * @param errorMessage
	 *            String value for the error message
	 * @param actionResolution
	 *            String value for the action resolution text
	 * @param details
	 *            String value for the details about the error message
	 * @return Action Command for the selected button or cancel if window closed
	 *         otherwise.
	 **/
    public static String showModal(Frame parentFrame, String title, 
                      String errorMessage, String actionResolution, String details) {
		// This overload always uses the error icon and Retry/Cancel buttons. The details decide
		// whether the "tell me more" link is shown.
		MessageBox instance = new MessageBox(parentFrame, true);
		instance.intializeStrings(actionResolution, errorMessage, title);
        instance.initializeIcon(ERROR_ICON);
        instance.initializeOption(RETRYCANCEL_OPTION);
	    instance.setDetails(details);
	    instance.setVisible(true);
        return instance.buttonActionCommand;   
	}
   
 /**Shows a MessageBox having as it's content 
  * the error message and action resolution specoifed, the title of 
  * the title bar, and icon and option specified
  * <br>
  * Displays a MessageBox having the content of the error message and action resolution.
  * The icon, the option of the form is specified by the arguments.
  * @param parentFrame The Parent Frame of this MessageBox
  * @param title String value for the title of the Message Box 
  * @param errorMessage String value for the error message
  * @param actionResolution String value for the action resolution text
  * @param icon icon setting for choosing between the standard predetermined icons. See {@link #WARNING_ICON WARN_ICON}
  * and {@link #ERROR_ICON ERR_ICON} for more options available
  * @param option Option type value. See {@link #OKCANCEL_OPTION OKCANCEL_OPT}
  * and {@link #OKONLY_OPTION OKONLY_OPT} for more options available
  * @return Action Command for the selected button or cancel if window closed otherwise.
  * */
    public static String showModal(Frame parentFrame, String title, 
         String errorMessage, String actionResolution, int icon, int option) {
        // This is the same check as in the other overloads: both texts must be non-null and
        // non-empty, while the title may be anything JDialog.setTitle accepts.
        if(errorMessage != null && !errorMessage.isEmpty() 
              && actionResolution != null && !actionResolution.isEmpty()){
            MessageBox instance = new MessageBox(parentFrame, true);
            instance.intializeStrings(actionResolution, errorMessage, title);
            instance.initializeIcon(icon);
            instance.initializeOption(option);
            instance.setVisible(true);
            return instance.buttonActionCommand;
        }
        else{
            throw new RuntimeException("Invalid arguments: "
            		+ "Error Message and Action Resolution " + 
            		"text should not be null or empty");
        }
    }
  
    /**
    * Shows a modal message box having as it's content the error message and
    * action resolution specified, the title of the title bar,
    * the icon to use and option based on the parameters for this method
    * 
    * 
    * @param parentFrame
    *            JFrame of the parent window
    * @param title
    *            String value for the title of the Message Box
    * @param errorMessage
    *            String value for the error message
    * @param actionResolution
    *            String value for the action resolution text
    * @param details
    *            String value for the details about the error message
    * @param icon
    *            icon setting for choosing between the standard predetermined icons
    * @param option
    *            the option type value which specifies which buttons to apply
    * @return Action Command for the selected button or cancel if window closed
    *         otherwise.
    **/
   public static String showModal(Frame parentFrame, String title,
                     String errorMessage, String actionResolution, String details,
                 int icon, int option) {
      if(errorMessage != null && !errorMessage.isEmpty() 
           && actionResolution != null && !actionResolution.isEmpty()){
         MessageBox instance = new MessageBox(parentFrame, true);
         instance.intializeStrings(actionResolution, errorMessage, title);
         instance.initializeIcon(icon);
         instance.initializeOption(option);
        	   instance.setDetails(details);
         instance.setVisible(true);
       return instance.buttonActionCommand;
      }
      else{
       throw new RuntimeException("Invalid arguments: "
       		+ "Error Message and Action Resolution " + 
        		"text should not be null or empty");
        }
    } 
    
   /**
    * Shows a modal message box having as it's content the error message and
    * action resolution specified, the title of the title bar,
    * the icon to use and option based on the parameters for this method.
    * 
    * 
    * @param parentFrame
    *            JFrame of the parent window
    * @param title
    *            String value for the title of the Message Box
    * @param errorMessage
    *            String value for the error message
    * @param actionResolution
    *            String value for the action resolution text
    * @param icon
    *            icon setting for choosing between the standard predetermined icons
    * @param option
    *            the option type value which specifies which buttons to apply
    * @return Action Command for the selected button or cancel if window closed
    *         otherwise.
    **/   
   public static String showModalNotification(Frame parentFrame, String title, 
           String errorMessage, String actionResolution, int icon, int option) {
      if(errorMessage != null && !errorMessage.isEmpty() 
           && actionResolution != null && !actionResolution.isEmpty()){
         MessageBox instance = new MessageBox(parentFrame, true);
         instance.intializeStrings(actionResolution, errorMessage, title);
         instance.initializeIcon(icon);
         instance.initializeOption(option);
         // The notification variant enlarges the action resolution text to 16 pt bold. The label
         // keeps the 110x17 preferred size set in the constructor.
         instance.actionResolutionLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
         instance.setVisible(true);
         // When setVisible returns, the dialog has already been disposed by whichever handler
         // closed it. The result field is still readable after dispose.
         instance.dispose();
       return instance.buttonActionCommand;
      }
      else{
       throw new RuntimeException("Invalid arguments: "
       		+ "Error Message and Action Resolution " + 
        		"text should not be null or empty");
        }
    }  
   
   /**
	 * Shows a modal message box having as it's content the error message and
	 * action resolution specified, the title of the title bar, the icon to use
	 * and option based on the parameters for this method.
	 * 
	 * 
	 * @param parentFrame
	 *            JFrame of the parent window
	 * @param title
	 *            String value for the title of the Message Box
	 * @param errorMessage
	 *            String value for the error message
	 * @param actionResolution
	 *            String value for the action resolution text
	 * @param icon
	 *            icon setting for choosing between the standard predetermined
	 *            icons
	 * @param option
	 *            the option type value which specifies which buttons to apply
	 * @return Action Command for the selected button or cancel if window closed
	 *         otherwise.
	 **/   
   public static String showModal(Frame parentFrame, String title, 
                        String errorMessage, String actionResolution,
                                          Image icon, int option) {
   throw new RuntimeException("Not Implemented");
   }
  
   
    public void actionPerformed(ActionEvent e) {
        // The clicked button's action command becomes the result, and dispose() ends the modal
        // wait in showModal.
        buttonActionCommand = e.getActionCommand();
        dispose();
    }

    private void initComponents() {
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

        // The constructor later changes this to DISPOSE_ON_CLOSE, so this setting only applies
        // while the components are being built.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setFont(new Font("Dialog", 0, 10)); // NOI18N
        // Closing through the title bar is routed here so the result becomes CANCEL instead of the
        // preselected option command.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Preferred sizes here only shape the layout computed by pack(). The constructor then
        // forces the whole dialog to 550x230.
        jPanel3.setPreferredSize(new Dimension(318, 150));
        jPanel3.setLayout(new GridLayout(1, 0));

        mainMessagePanel.setLayout(new BorderLayout(5, 0));

        messagePanel.setLayout(new BorderLayout());

        // This derives a larger font from the current look and feel font. For example, a 12 pt
        // default becomes 24 pt.
        errorMessageLabel.setFont(errorMessageLabel.getFont().deriveFont(errorMessageLabel.getFont().getSize()+12f));
        errorMessageLabel.setText("Error Message");
        errorMessageLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        errorMessageLabel.setPreferredSize(new Dimension(169, 40));
        messagePanel.add(errorMessageLabel, BorderLayout.NORTH);

        jPanel6.setLayout(new BorderLayout());

        actionResolutionLabel.setFont(actionResolutionLabel.getFont());
        actionResolutionLabel.setText("Action resolution");
        actionResolutionLabel.setVerticalAlignment(SwingConstants.TOP);
        jPanel6.add(actionResolutionLabel, BorderLayout.CENTER);

        messagePanel.add(jPanel6, BorderLayout.CENTER);

        mainMessagePanel.add(messagePanel, BorderLayout.CENTER);

        // This is only the initial icon; initializeIcon replaces it before the dialog is shown.
        imageLabel.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/warning.png"))); // NOI18N
        imageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        imageLabel.setMinimumSize(new Dimension(144, 120));
        imageLabel.setPreferredSize(new Dimension(144, 120));
        mainMessagePanel.add(imageLabel, BorderLayout.WEST);

        jPanel3.add(mainMessagePanel);

        getContentPane().add(jPanel3, BorderLayout.NORTH);

        buttonOptionPanel.setPreferredSize(new Dimension(278, 10));
        buttonOptionPanel.setLayout(new BorderLayout());

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.LINE_AXIS));

        // The 15-pixel vertical gap pushes the link down to line up with the 40-pixel-high buttons
        // beside it.
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 15));

        tellMeMoreLabel.setFont(new Font("Dialog", 0, 14)); // NOI18N
        tellMeMoreLabel.setForeground(new Color(0, 0, 255));
        tellMeMoreLabel.setHorizontalAlignment(SwingConstants.LEFT);
        ResourceBundle strings = ResourceBundle.getBundle
			("melderia/apps/ui/framework/FrameworkUI");
        // The link text is loaded once here. It stays hidden until setDetails receives a non-empty
        // string.
        tellMeMoreLabel.setText(strings.getString("Tell_Me_More"));
        tellMeMoreLabel.setToolTipText(strings.getString("Tell_Me_More_ToolTip"));
        tellMeMoreLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tellMeMoreLabelMouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                tellMeMoreLabelMouseEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                tellMeMoreLabelMouseExited(evt);
            }
        });
        jPanel5.add(tellMeMoreLabel);

        jPanel2.add(jPanel5);

        jPanel4.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Both buttons get a font 2 points larger than the default and a fixed 115x40 size.
        button1.setFont(button1.getFont().deriveFont(button1.getFont().getSize()+2f));
        button1.setText(strings.getString(OK_ACTION_COMMAND));
        button1.setActionCommand(OK_ACTION_COMMAND);
        button1.setPreferredSize(new Dimension(115, 40));
        // Both buttons report to actionPerformed. Their commands, not their labels, decide the
        // result.
        button1.addActionListener(this);
        jPanel4.add(button1);

        button2.setFont(button2.getFont().deriveFont(button2.getFont().getSize()+2f));
        button2.setText(strings.getString("Cancel"));
        button2.setActionCommand(CANCEL_ACTION_COMMAND);
        button2.setPreferredSize(new Dimension(115, 40));
        button2.addActionListener(this);
        jPanel4.add(button2);

        jPanel2.add(jPanel4);

        buttonOptionPanel.add(jPanel2, BorderLayout.NORTH);

        getContentPane().add(buttonOptionPanel, BorderLayout.CENTER);

        pack();
    }

private void tellMeMoreLabelMouseEntered(MouseEvent evt) {
	// The hand cursor is set on the whole dialog and is reset on mouse exit.
	this.setCursor(new Cursor(Cursor.HAND_CURSOR));
}

private void tellMeMoreLabelMouseExited(MouseEvent evt) {
	this.setCursor(Cursor.getDefaultCursor());
}

private void tellMeMoreLabelMouseClicked(MouseEvent evt) {
	// The current details string is passed each time the link is clicked.
	new WebBrowser(null, true, details);
} 

private void formWindowClosing(WindowEvent evt) {
    // Closing the window always counts as cancel, whatever option type was shown.
    buttonActionCommand = CANCEL_ACTION_COMMAND;
    dispose();
}

/**
* Closes the dialog with the cancel command when a
* CANCEL property change is received
*/
@Override
public void propertyChange(PropertyChangeEvent evt) {
	// Only the property named "CANCEL" closes the dialog; all other property changes are ignored.
	if(evt.getPropertyName().equals("CANCEL")){
		buttonActionCommand = MessageBox.CANCEL_ACTION_COMMAND;
		dispose();
	}
}

    // Variables declaration - do not modify
   private JLabel actionResolutionLabel;
   private JButton button1;
   private JButton button2;
   private JPanel buttonOptionPanel;
   private JLabel errorMessageLabel;
   private JLabel imageLabel;
   private JPanel jPanel2;
   private JPanel jPanel3;
   private JPanel jPanel4;
   private JPanel jPanel5;
   private JPanel jPanel6;
   private JPanel mainMessagePanel;
   private JPanel messagePanel;
   private JLabel tellMeMoreLabel;
   // End of variables declaration
    
     static{
     // This runs once when the class loads, before any dialog is created, so the components are
     // built with the system look and feel. UIManager state is global, so this also affects every
     // Swing component created afterwards in the application.
     try{
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
     }catch(java.lang.ClassNotFoundException ex){
    	 // A failure to set the look and feel is only logged, and the default look and feel stays
    	 // in effect.
    	 logger.log(Level.SEVERE , "[EXCEPTION THROWN]", ex);
     }catch(javax.swing.UnsupportedLookAndFeelException ex){
    	 logger.log(Level.SEVERE , "[EXCEPTION THROWN]", ex);
     }catch(java.lang.InstantiationException ex){
    	 logger.log(Level.SEVERE , "[EXCEPTION THROWN]", ex);
     }catch(java.lang.IllegalAccessException ex){
    	 logger.log(Level.SEVERE , "[EXCEPTION THROWN]", ex);       
     }
  }
}
