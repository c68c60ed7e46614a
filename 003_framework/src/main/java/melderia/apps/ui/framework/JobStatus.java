/*
 * Shows a small non-modal progress dialog for one print or scan job, and updates it from
 * PropertyChangeEvents sent while the job runs. The constructor builds the Swing form and then
 * fills in the job title, the progress text and the cartridge icons from the IJob before centering
 * the window. After that, propertyChange dispatches on the event name to update the page counter,
 * the progress bar, the ink icons or the error text, or to close the dialog. The ink panel starts
 * hidden; the first low-ink event reveals it and makes the window taller. The Order Ink label
 * opens the supplies page for the job's model.
 */
package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import melderia.apps.core.device.cartridge.Cartridge;
import melderia.apps.core.device.util.PrinterInfoDefines;
import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;

public class JobStatus extends javax.swing.JDialog implements java.beans.PropertyChangeListener
{
    private static final Logger logger = Logger.getLogger(JobStatus.class.getPackage().getName());

    /**
     * Runs once when the class loads and switches Swing's global look and feel to the platform
     * one, so it also applies to any other windows created later in the process; each failure is
     * only logged, and the default look and feel stays.
     */
    static
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex);
        } catch (UnsupportedLookAndFeelException ex)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex);
        } catch (InstantiationException ex)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex);
        } catch (IllegalAccessException ex)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", ex);
        }
    }
    /**
     * Fixed size applied after pack in the constructor; the dialog is not resizable, and only
     * propertyChange changes it, adding 100 px of height when ink runs low.
     */
    private static final Dimension defaultDimension = new Dimension(459, 103);
    /* used to specifiy the dialog position.  May want to use this as an enum*/
    public static final int LOWER_RIGHT = 1;
    /**
     * setWindowPosition checks only for CENTER and places every other value, LOWER_RIGHT included,
     * at the lower right.
     */
    public static final int CENTER = 2;
    ResourceBundle bundle = null;
    /**
     * Set by the constructor before any initializer reads it; updateStatus and the Order Ink click
     * both dereference it, so it must be non-null for them.
     */
    IJob job = null;

    /** Creates new form JobStatus */
    public JobStatus(java.awt.Frame parent, String printerName, IJob job)
    {
        // Non-modal, so the caller keeps running while the dialog is shown.
        super(parent, false);
        bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
        // Builds every component first, because each later step touches fields created here.
        this.initComponents();
        // Replaces the packed size; it must come before setWindowPosition, which computes the
        // location from the current bounds.
        this.setSize(defaultDimension);
        this.setResizable(false);
        // Assigned before the title and ink initializers, which both read it.
        this.job = job;
        this.setTitle(printerName);
        this.initializeMessagePanel();
        this.initializeJobTitle();
        this.initializeInkLevels();
        this.orderInk.setText(bundle.getString("Order_Ink"));
        setWindowPosition(CENTER);
    }

    /**
     * Removes components from the container by Class.
     *
     * @param component
     * @param clazz
     */
    public void removeComponentsByClass(Component component, Class clazz)
    {
        // Only an exact class match counts, so subclasses of clazz are kept; a matched component
        // is removed whole without searching inside it. If the component passed in matches, it
        // must have a parent, because that parent removes it.
        if (component.getClass() == clazz)
        {
            Container parent = component.getParent();
            parent.remove(component);
            // Revalidating and repainting the parent makes the layout close the gap left by the
            // removed child.
            parent.validate();
            parent.repaint();
        } else if (component instanceof Container)
        {
            Container con = (Container) component;
            Component[] components = con.getComponents();
            for (Component comp : components)
            {
                this.removeComponentsByClass(comp, clazz);
            }
        }
    }

    /**
     * Initially sets the expand panel to invisiable and empties the message box.
     */
    private void initializeMessagePanel()
    {
        // Stays hidden until an INK_LOW event; propertyChange then shows it and adds 100 px to the
        // height.
        this.messagePanel.setVisible(false);
        this.message.setText("");
    }

    /**
     * initialize the tanks by asigning the appropiate icon and percentage level to represent the
     * amount of ink for each of the cartridges
     */
    private void initializeInkLevels()
    {
        // Only print jobs carry cartridges; for a scan job all four tank labels keep no icon.
        if (this.job instanceof PrintJob)
        {
            PrintJob printJob = (PrintJob) this.job;
            for (Cartridge cart : printJob.getCartridges())
            {
                this.updateInkLevel(cart);
            }
        }
    }

    /**
     * Initializes the Job Title in the status window.
     * Trys to accomodate the size of the title by shortening it.
     * if the size is greater than the width of the object
     * then the name of the job is shortened and a "..." is added to the name.
     */
    private void initializeJobTitle()
    {
        String jobTitleString = null;
        if (this.job != null)
        {
            // Print titles insert the job name into the bundle's Printing pattern; every other job
            // type gets the fixed Scanning text.
            if (this.job.getJobType() == JobType.PRINTING)
            {
                jobTitleString = String.format(bundle.getString("Printing"), this.job.getJobName());
            } else
            {
                jobTitleString = bundle.getString("Scanning");
            }
            // The title's width in the label's own font is compared against the label's current
            // bounds.
            Rectangle controlRect = this.jobTitle.getBounds();
            FontMetrics fm = this.jobTitle.getFontMetrics(this.jobTitle.getFont());
            int textWidth = fm.stringWidth(jobTitleString);
            int controlWidth = (int) controlRect.getWidth();
            // Only a print title holds the job name to shorten.
            if (textWidth > controlWidth && this.job.getJobType() == JobType.PRINTING)
            {
                // Turns the overflow in pixels into a rough count of characters to drop. Example:
                // textWidth 500, controlWidth 400 and a 50-character title give an average of 10
                // px per character and 100 px of overflow, so 10 characters; with the extra 4, the
                // name loses its first 14 characters and shows as ... followed by the rest.
                int diff = textWidth - controlWidth;
                int aveSizeChar = (int) Math.ceil(textWidth / jobTitleString.length());
                int numberOfChar = diff / aveSizeChar;
                String tempString = "...";
                // If the name has no more than numberOfChar + 4 characters, the ellipsis alone
                // replaces it.
                if (this.job.getJobName().length() > (numberOfChar + 4)) // 4 is just a fudge factor.
                {
                    tempString = tempString.concat(this.job.getJobName().substring(numberOfChar + 4));
                }

                jobTitleString = String.format(bundle.getString("Printing"), tempString);
            }
            this.jobTitle.setText(jobTitleString);
            // Writes page 1 into the progress text and resets the bar.
            this.updateStatus(1);
        }
    }

    /**
     * used to set the orientation of the window. this function can be altered to
     * store preferences for individual users thus we no longer need to pass
     * param on its position.
     * @param position
     */
    private void setWindowPosition(int position)
    {
        Dimension d = this.getToolkit().getScreenSize();
        Rectangle r = this.getBounds();
        if (position == CENTER)
        {
            // Example: a 1920x1080 screen and the 459x103 dialog give (730, 488).
            this.setLocation((d.width - r.width) / 2, (d.height - r.height) / 2);
        } else
        {
            // Lower right, raised 30 px above the bottom edge; with the same sizes the dialog
            // lands at (1461, 947).
            this.setLocation(d.width - r.width, d.height - (r.height + 30));
        }
        this.requestFocus();
    }

    /**
     * Allows the caller to set the status of the window to a value and provides
     * use to adjust the display to match the status;
     * @param currentPage
     */
    public void updateStatus(int currentPage)
    {
        // Only print jobs show page text; for a scan the string stays as it was and only the bar
        // is reset. This is called for each new page, so the bar restarts at 0 on every page.
        if (this.job.getJobType() == JobType.PRINTING)
        {
            String printingStatus = String.format(bundle.getString("Processing"), currentPage);
            this.progress.setString(printingStatus);
        }
        this.progress.setValue(0);
    }

    public void addCloseButtonListner(ActionListener l)
    {
        this.closeButton.addActionListener(l);
        // Sets the command on the button itself, so every listener added to it receives events
        // carrying cancelprint.
        this.closeButton.setActionCommand("cancelprint");
    }

    @Override
    public void setVisible(boolean b)
    {
        // After showing, this applies DISPOSE_ON_CLOSE again, so closing the window releases it
        // instead of only hiding it.
        super.setVisible(b);
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        statusPanel = new JPanel();
        jobTitle = new JLabel();
        jPanel1 = new JPanel();
        progress = new JProgressBar();
        closeButton = new JButton();
        messagePanel = new JPanel();
        tankPanel = new JPanel();
        blackTank = new JLabel();
        yellowTank = new JLabel();
        cyanTank = new JLabel();
        magentaTank = new JLabel();
        messagesPanel = new JPanel();
        message = new JLabel();
        orderInk = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setLayout(new java.awt.BorderLayout());

        // Two rows: the job title above a row that holds the progress bar and the close button.
        statusPanel.setLayout(new java.awt.GridLayout(2, 1));

        jobTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        jobTitle.setText("Job Title");
        jobTitle.setIconTextGap(5);
        jobTitle.setInheritsPopupMenu(false);
        jobTitle.setName("jobtitle");
        jobTitle.setRequestFocusEnabled(false);
        statusPanel.add(jobTitle);

        jPanel1.setLayout(new BorderLayout(5, 0));

        progress.setDoubleBuffered(true);
        progress.setMaximumSize(new Dimension(400, 19));
        progress.setMinimumSize(new Dimension(400, 19));
        progress.setPreferredSize(new Dimension(400, 19));
        progress.setRequestFocusEnabled(false);
        progress.setString("");
        // The bar paints its own string, which updateStatus and propertyChange set to the page
        // text or the waiting text.
        progress.setStringPainted(true);
        jPanel1.add(progress, BorderLayout.CENTER);

        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/close.png"))); // NOI18N
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setDoubleBuffered(true);
        closeButton.setHideActionText(true);
        closeButton.setMaximumSize(new Dimension(32, 32));
        closeButton.setMinimumSize(new Dimension(32, 32));
        closeButton.setPreferredSize(new Dimension(32, 32));
        jPanel1.add(closeButton, BorderLayout.LINE_END);

        statusPanel.add(jPanel1);

        mainPanel.add(statusPanel, java.awt.BorderLayout.NORTH);

        messagePanel.setName("messagePanel"); // NOI18N
        messagePanel.setLayout(new java.awt.GridLayout(1, 1));

        tankPanel.setName("tankPanel"); // NOI18N
        // Four tank labels in a fixed order of black, yellow, cyan and magenta; updateInkLevel
        // fills them by cartridge name.
        tankPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 20));
        tankPanel.add(blackTank);
        tankPanel.add(yellowTank);
        tankPanel.add(cyanTank);
        tankPanel.add(magentaTank);

        messagePanel.add(tankPanel);

        messagesPanel.setLayout(new BorderLayout());

        message.setText("jLabel2"); // NOI18N
        message.setDoubleBuffered(true);
        message.setName("message"); // NOI18N
        messagesPanel.add(message, BorderLayout.CENTER);

        orderInk.setFont(new java.awt.Font("Tahoma", 0, 12));
        orderInk.setForeground(new java.awt.Color(0, 0, 255));
        orderInk.setHorizontalAlignment(SwingConstants.CENTER);
        orderInk.setText("jLabel1"); // NOI18N
        orderInk.setVerticalAlignment(SwingConstants.TOP);
        orderInk.setAlignmentY(0.0F);
        orderInk.setDoubleBuffered(true);
        orderInk.setPreferredSize(new Dimension(38, 25));
        // A hover shows a hand cursor and a click opens the supplies page, so the label acts as a
        // link.
        orderInk.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                orderInkMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                orderInkMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                orderInkMouseExited(evt);
            }
        });
        messagesPanel.add(orderInk, BorderLayout.SOUTH);

        messagePanel.add(messagesPanel);

        mainPanel.add(messagePanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(mainPanel, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void orderInkMouseClicked(MouseEvent evt) {//GEN-FIRST:event_orderInkMouseClicked
        // Looks up the product configuration by the job's model name; if none is found, the click
        // does nothing.
        ProductConfig productConfig = ReleaseConfig.getProductConfig(job.getModelName());
        if ( productConfig != null ) {
            new WebBrowser(null, true, productConfig.getSuppliesURL());
        }
    }//GEN-LAST:event_orderInkMouseClicked

    private void orderInkMouseEntered(MouseEvent evt) {//GEN-FIRST:event_orderInkMouseEntered
        // Sets the cursor on the whole dialog, and the label inherits it; the exit handler
        // restores the default.
        this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }//GEN-LAST:event_orderInkMouseEntered

    private void orderInkMouseExited(MouseEvent evt) {//GEN-FIRST:event_orderInkMouseExited
        this.setCursor(Cursor.getDefaultCursor());
    }//GEN-LAST:event_orderInkMouseExited

    /**
     * Y-Axis Expansion class used to modify the size of the window on the fly
     * allows for a more llively window rather than just snapping it into place.
     */
    public class AnimateExpand extends SwingWorker
    {

        /**
         * Number of steps; each step sleeps 30 ms, so the default of 20 takes about 600 ms.
         */
        int expandHeight;

        public AnimateExpand()
        {
            this(20);
        }

        public AnimateExpand(int expandHeight)
        {
            this.expandHeight = expandHeight;
        }

        @Override
        protected Object doInBackground() throws Exception
        {
            // Runs off the event thread, and SwingWorker delivers its property changes to the
            // worker's listeners on the event thread. The old value 0 equals the first new value,
            // so the x = 0 step is not delivered and listeners see 1 through expandHeight - 1.
            for (int x = 0; x < expandHeight; x++)
            {
                java.lang.Thread.sleep(30);
                firePropertyChange("EXPAND", 0, x);
            }
            return null;
        }
    }

    /**
     * Based on the cartridge information passed in from the task the function will assign
     * the appropiate cartridge icon to a specific location.
     * @param cart
     */
    public void updateInkLevel(Cartridge cart)
    {
        // Names are compared by reference to the PrinterInfoDefines constants; a name that matches
        // none of them leaves every tank unchanged.
        if (cart.getName() == PrinterInfoDefines.cartridgeName.BLACK)
        {
            this.blackTank.setIcon(CartridgeIconFactory.getCartIcon(cart));
        } else if (cart.getName() == PrinterInfoDefines.cartridgeName.COLOR || cart.getName() == PrinterInfoDefines.cartridgeName.CYAN)
        {
            // A combined color cartridge and a cyan cartridge both take this branch, so they share
            // the cyan slot.
            this.cyanTank.setIcon(CartridgeIconFactory.getCartIcon(cart));
        } else if (cart.getName() == PrinterInfoDefines.cartridgeName.MAGENTA)
        {
            this.magentaTank.setIcon(CartridgeIconFactory.getCartIcon(cart));
        } else if (cart.getName() == PrinterInfoDefines.cartridgeName.YELLOW)
        {
            this.yellowTank.setIcon(CartridgeIconFactory.getCartIcon(cart));
        }
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // Dispatches on the event's property name; names not listed here are ignored.
        if (evt.getPropertyName().equals("INK_LOW"))
        {
            // The visibility check lets repeated low-ink events grow the window only once.
            if (!this.messagePanel.isVisible())
            {
                this.setSize(this.getWidth(), this.getHeight() + 100);
                this.messagePanel.setVisible(true);
            }
        } else if (evt.getPropertyName().equals("INK_LEVEL_CHANGE"))
        {
            // Values that are not Cartridge instances are ignored.
            if (evt.getNewValue() instanceof Cartridge)
            {
                this.updateInkLevel((Cartridge) evt.getNewValue());
            }
        } else if (evt.getPropertyName().equals("CURRENT_PAGE_CHANGE"))
        {
            // The value is parsed from toString, so both an Integer and a numeric String work;
            // anything else throws NumberFormatException.
            this.updateStatus(Integer.parseInt(evt.getNewValue().toString()));
        } else if (evt.getPropertyName().equals("CHANGE_ERROR_MESSAGE"))
        {
            this.message.setText(evt.getNewValue().toString());
        } else if (evt.getPropertyName().equals("CANCEL"))
        {
            // Closes and releases the dialog when the job is cancelled.
            this.dispose();
        } else if (evt.getPropertyName().equals("PROGRESS"))
        {
            // Written straight into the bar, whose default range is 0 to 100.
            int progressLevel = Integer.parseInt(evt.getNewValue().toString());
            this.progress.setValue(progressLevel);
        } else if (evt.getPropertyName().equals("PROGRESS_TYPE_CHANGE"))
        {
            // Switches the bar to an animated indeterminate mode with the Waiting text; no branch
            // here switches it back.
            this.progress.setIndeterminate(true);
            this.progress.setString(bundle.getString("Waiting"));
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel blackTank;
    private JButton closeButton;
    private JLabel cyanTank;
    private JPanel jPanel1;
    private JLabel jobTitle;
    private JLabel magentaTank;
    private JPanel mainPanel;
    private JLabel message;
    private JPanel messagePanel;
    private JPanel messagesPanel;
    private JLabel orderInk;
    private JProgressBar progress;
    private JPanel statusPanel;
    private JPanel tankPanel;
    private JLabel yellowTank;
    // End of variables declaration//GEN-END:variables
}
