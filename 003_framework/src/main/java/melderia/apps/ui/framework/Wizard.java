/*
 * Shows a modal Swing dialog that steps through pages held in a CardLayout. A Help button sits at
 * the left of a strip along the bottom, with Back and Next at the right. Every button press goes
 * to a WizardController, which moves between pages through setCurrentWizardPage. The model then
 * fires a BUTTON_STATE_CHANGE event, and this class turns it into button states read from the new
 * current page. Pages reach the dialog through one shared WizardService, and closing the window
 * can be blocked or made to ask for confirmation depending on which page is current.
 */
package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public final class Wizard implements IWizardView, PropertyChangeListener, WindowListener
{
    private static final Logger logger = Logger.getLogger(Wizard.class.getPackage().getName());
    private IWizardModel model = null;
    private AbstractWizardController controller = null;
    private JPanel wizardPanel = new JPanel();
    /**
     * Pages are cards named by their identifier, and only the card for the current page is
     * visible.
     */
    private CardLayout wizardCard = new CardLayout();
    private JPanel commandButtonPane = new JPanel();
    /**
     * These action commands are set on the three buttons, and WizardController compares the
     * incoming command against them to pick the handler.
     */
    public static final String WIZARD_BUTTON_HELP = "HelpActionCommand";
    public static final String WIZARD_BUTTON_NEXT = "NextActionCommand";
    public static final String WIZARD_BUTTON_BACK = "BackActionCommand";
    /**
     * These are placeholder labels; the static initializer replaces all four with strings from the
     * FrameworkUI bundle before any instance exists.
     */
    private static String WIZARD_BUTTON_HELP_TEXT = "Cancel";
    private static String WIZARD_BUTTON_NEXT_TEXT = "Next";
    private static String WIZARD_BUTTON_FINISH_TEXT = "Finish";
    private static String WIZARD_BUTTON_BACK_TEXT = "Back";
    private String title = "";
    private JButton helpButton = new JButton();
    private JButton backButton = null;
    private JButton nextButton = null;
    private IWizardService service = null;
    /**
     * Closing the window asks for confirmation on these pages. The list is filled by
     * setPageToNotify, and duplicates are harmless because windowClosing only tests membership.
     */
    private List<WizardPageAdapter> mPageToNotify = new ArrayList<WizardPageAdapter>();
    /**
     * Closing the window is ignored without asking on this one page, and a new call to
     * setPageToDisable replaces it.
     */
    private WizardPageAdapter mPageToDisable = null;
    /**
     * When true, every page asks for confirmation on close, not just those in mPageToNotify.
     */
    private boolean mNotifyPages = false;
    private JDialog wizardDialog = null;

    static
    {
        // A missing bundle or key throws MissingResourceException here, which fails class
        // initialization, so no Wizard can be built.
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
        WIZARD_BUTTON_HELP_TEXT = bundle.getString("Help");
        WIZARD_BUTTON_NEXT_TEXT = bundle.getString("Next");
        WIZARD_BUTTON_FINISH_TEXT = bundle.getString("Finish");
        WIZARD_BUTTON_BACK_TEXT = bundle.getString("Back");
        try
        {
            // Sets the look and feel for the whole application once, when the class is first
            // loaded; on failure the error is logged and the current look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(ClassNotFoundException e)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
        }
        catch(UnsupportedLookAndFeelException e)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
        }
        catch(InstantiationException e)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
        }
        catch(IllegalAccessException e)
        {
            logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
        }
    }

    /**
     * Every constructor goes through initializeWizardComponents, which creates the IWizardService
     * that pages are handed and registers the window listener that asks for confirmation on close.
     */
    public Wizard(String title)
    {
        this((JFrame)null, title);
    }

    public Wizard(JFrame parent, String title)
    {
        // The dialog is created first because setTitle and both init methods use wizardDialog.
        wizardDialog = new JDialog(parent);
        setTitle(title);
        // This must run before initializeWizardComponents, which attaches listeners to backButton
        // and nextButton; those buttons are only created here, so the reverse order would hit
        // null.
        initializeUIComponents();
        initializeWizardComponents();
    }

    public Wizard(JDialog parent, String title)
    {
        wizardDialog = new JDialog(parent);
        setTitle(title);
        initializeUIComponents();
        initializeWizardComponents();
    }

    public void setTitle(String title)
    {
        this.title = title;
        wizardDialog.setTitle(this.title);
    }

    private void initializeWizardComponents()
    {
        // Controller and model both hold this view, and the model reports page changes back here
        // through the listener added next.
        controller = new WizardController(this);
        model = new WizardModel(this);
        model.addPropetyChangeListener(this);
        helpButton.addActionListener(controller);
        backButton.addActionListener(controller);
        nextButton.addActionListener(controller);
        // There is one service for the whole wizard; addWizardPage hands this same object to each
        // page, so all pages share its session data.
        service = new WizardPageAdapter.WizardService(this);
        // This listener drives the close-confirmation logic in windowClosing.
        wizardDialog.addWindowListener(this);
    }

    private void initializeUIComponents()
    {
        wizardDialog.setResizable(false);
        Container container = wizardDialog.getContentPane();
        container.setLayout(new BorderLayout());
        nextButton = new JButton();
        backButton = new JButton();
        helpButton.setActionCommand(WIZARD_BUTTON_HELP);
        backButton.setActionCommand(WIZARD_BUTTON_BACK);
        nextButton.setActionCommand(WIZARD_BUTTON_NEXT);
        helpButton.setPreferredSize(new Dimension(140,30));
        nextButton.setPreferredSize(new Dimension(140,30));
        backButton.setPreferredSize(new Dimension(140,30));
        helpButton.setText(WIZARD_BUTTON_HELP_TEXT);
        backButton.setText(WIZARD_BUTTON_BACK_TEXT);
        nextButton.setText(WIZARD_BUTTON_NEXT_TEXT);
        // The grid makes two equal cells: the left holds the Help button and the right holds Back
        // and Next. Each cell is its own FlowLayout panel with 5 px horizontal and 10 px vertical
        // gaps.
        commandButtonPane.setLayout(new GridLayout(1,2));
        JPanel helpButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,5,10));
        helpButtonPanel.add(helpButton);
        commandButtonPane.add(helpButtonPanel);
        JPanel navigationPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,10));
        navigationPanel.add(backButton);
        navigationPanel.add(nextButton);
        commandButtonPane.add(navigationPanel);
        wizardPanel.setLayout(wizardCard);
        container.add(wizardPanel, BorderLayout.CENTER);
        container.add(commandButtonPane, BorderLayout.SOUTH);
    }

    @Override
    public void show()
    {
        // The dialog is always modal at 650 by 450 and centered on screen, since no relative
        // component is given; setVisible then blocks the caller until the dialog is closed or
        // disposed.
        wizardDialog.setModal(true);
        wizardDialog.setSize(650,450);
        wizardDialog.setLocationRelativeTo(null);
        wizardDialog.setVisible(true);
    }

    public void showModal(boolean isModal)
    {
        // Same as show, but the caller picks modality; with false, setVisible returns at once.
        wizardDialog.setModal(isModal);
        wizardDialog.setSize(650,450);
        wizardDialog.setLocationRelativeTo(null);
        wizardDialog.setVisible(true);
    }

    @Override
    public IWizardModel getModel()
    {
        return model;
    }

    @Override
    public void setNextButtonEnable(boolean enable)
    {
        nextButton.setEnabled(enable);
    }

    @Override
    public void setBackButtonEnable(boolean enable)
    {
        backButton.setEnabled(enable);
    }

    @Override
    public void close()
    {
        // Disposing directly does not go through windowClosing, so no confirmation is asked.
        wizardDialog.dispose();
    }

    @Override
    public void setCurrentWizardPage(Object id)
    {
        // A null id is ignored. An unregistered id makes the model throw
        // WizardPageNotFoundException after the outgoing page has already had
        // postWizardPageActivate, and before the card changes.
        if(id != null)
        {
            IWizardPage currentPage = model.getCurrentWizardPage();
            if(currentPage != null)
            {
                currentPage.postWizardPageActivate();
            }
            // This fires BUTTON_STATE_CHANGE, so propertyChange sets the buttons from the new page
            // before its preWizardPageActivate runs.
            model.setCurrentWizardPage(id);
            IWizardPage currentWizardPage = model.getCurrentWizardPage();
            currentWizardPage.preWizardPageActivate(); //prepare the page before it is shown
            // The card name is the identifier's toString, matching the constraint used in
            // addWizardPage.
            wizardCard.show(wizardPanel, currentWizardPage.getWizardPageIdentifier().toString());
            currentWizardPage.onWizardPageActivate(); //let the page know it has been activated
        }
    }

    @Override
    public void addWizardPage(WizardPageAdapter page)
    {
        // The identifier is the card constraint, and CardLayout accepts only String constraints,
        // throwing IllegalArgumentException otherwise. A second page with the same identifier
        // replaces the first in the model.
        wizardPanel.add(page, page.getWizardPageIdentifier());
        // Until this call the page's getWizardService throws, so pages cannot use the service in
        // their constructors.
        page.setWizardService(service);
        model.addWizardPage(page);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only this event name, fired by WizardModel.setCurrentWizardPage, is handled.
        if(evt.getPropertyName().equals("BUTTON_STATE_CHANGE"))
        {
            // All six flags and the focus come from the newly current page, overriding earlier
            // calls made through the service. With a bare WizardPageAdapter, all three buttons end
            // up disabled but visible.
            helpButton.setEnabled(model.getCurrentWizardPage().isHelpButtonEnabled());
            nextButton.setEnabled(model.getCurrentWizardPage().isNextButtonEnabled());
            backButton.setEnabled(model.getCurrentWizardPage().isBackButtonEnabled());
            helpButton.setVisible(model.getCurrentWizardPage().isHelpButtonVisible());
            nextButton.setVisible(model.getCurrentWizardPage().isNextButtonVisible());
            backButton.setVisible(model.getCurrentWizardPage().isBackButtonVisible());
            // NO_BUTTON, or any other value, matches none of these branches and leaves focus where
            // it is.
            if(model.getCurrentWizardPage().getButtonFocus() == WizardPageAdapter.HELP_BUTTON)
            {
                helpButton.requestFocusInWindow();
            }
            else if(model.getCurrentWizardPage().getButtonFocus() == WizardPageAdapter.BACK_BUTTON)
            {
                backButton.requestFocusInWindow();
            }
            else if(model.getCurrentWizardPage().getButtonFocus() == WizardPageAdapter.NEXT_BUTTON)
            {
                nextButton.requestFocusInWindow();
            }
        }
    }

    @Override
    public void setHelpButtonEnable(boolean enable)
    {
        helpButton.setEnabled(enable);
    }

    @Override
    public void setHelpButtonVisible(boolean visible)
    {
        helpButton.setVisible(visible);
    }

    @Override
    public void setNextButtonVisible(boolean visible)
    {
        nextButton.setVisible(visible);
    }

    @Override
    public void setBackButtonVisible(boolean visible)
    {
        backButton.setVisible(visible);
    }

    @Override
    public void setToFinishButton()
    {
        // Only the label changes; the action command stays NextActionCommand, and the controller
        // decides between finish and next from the current page.
        nextButton.setText(WIZARD_BUTTON_FINISH_TEXT);
    }

    @Override
    public void setToNextButton()
    {
        nextButton.setText(WIZARD_BUTTON_NEXT_TEXT);
    }

    @Override
    public void setButtonFocus(int button)
    {
        if(button == WizardPageAdapter.HELP_BUTTON)
        {
            helpButton.requestFocusInWindow();
        }
        else if(button == WizardPageAdapter.BACK_BUTTON)
        {
            backButton.requestFocusInWindow();
        }
        else if(button == WizardPageAdapter.NEXT_BUTTON)
        {
            nextButton.requestFocusInWindow();
        }
    }

    @Override
    public void disableWizardXbutton()
    {
        // JDialog applies its close operation after its window listeners have run, so
        // windowClosing can switch it for each close attempt.
        wizardDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    }

    @Override
    public void enableWizardXbutton()
    {
        // JFrame.DISPOSE_ON_CLOSE has the same value as the JDialog constant, so the dialog is
        // disposed on close.
        wizardDialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }

    @Override
    public void setPageToDisable(WizardPageAdapter page)
    {
        mPageToDisable = page;
    }

    private void enableNotificationDialog()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
        String strError = bundle.getString("Are_You_Sure");
        String strTitle = bundle.getString("Cancel_Installation");
        // This throwaway frame exists only to parent the message box and carry its icon; it is
        // disposed once the box is answered.
        JFrame frame = new JFrame();
        String response = null;
        try
        {
            frame.setIconImage(ImageIO.read(getClass().getResource("/melderia/apps/maintenance/ui/resources/images/Maintenance_icon.png")));
        }
        catch(IOException ex)
        {
        }

        response = MessageBox.showModalNotification(frame, strTitle, " ", strError, MessageBox.WARNING_PLAIN, MessageBox.YESNO_OPTION);
        frame.dispose();
        // The wizard closes only if the returned text equals OK, ignoring case; any other answer
        // leaves it open.
        if(response.equalsIgnoreCase("OK"))
        {
            wizardDialog.dispose();
        }
    }

    @Override
    public void setPageToNotify(WizardPageAdapter page)
    {
        mPageToNotify.add(page);
    }

    @Override
    public void setPageIcon(String iconPath)
    {
        // A null or empty path leaves the icon unchanged. A read failure or a path that names no
        // resource is ignored.
        try
        {
            if(iconPath != null && iconPath.isEmpty() == false)
            {
                wizardDialog.setIconImage(ImageIO.read(getClass().getResource(iconPath)));
            }
        }
        catch(IOException | IllegalArgumentException ex)
        {
        }
    }

    @Override
    public void notifyAllPages(boolean notify)
    {
        mNotifyPages = notify;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        boolean isPageFound = false;
        // Resetting to dispose first keeps a block set by an earlier close attempt from carrying
        // over to a page that should close normally.
        enableWizardXbutton();
        for(WizardPageAdapter page : mPageToNotify)
        {
            if(model.getCurrentWizardPage() == page)
            {
                isPageFound = true;
                break;
            }
        }
        // For example, if the current page was passed to setPageToNotify, or notifyAllPages(true)
        // was called, the dialog stays open and only the confirmation dialog can dispose it.
        if(isPageFound || mNotifyPages == true)
        {
            //keep the dialog open and ask the user to confirm
            disableWizardXbutton();
            enableNotificationDialog();
        }
        else
        {
            // If the current page is the one set by setPageToDisable, the close does nothing; on
            // any other page the dialog disposes.
            if(model.getCurrentWizardPage() == mPageToDisable)
            {
                disableWizardXbutton();
            }
        }
    }

    /**
     * The remaining window callbacks have no work to do.
     */
    @Override
    public void windowOpened(WindowEvent e)
    {
    }

    @Override
    public void windowClosed(WindowEvent e)
    {
    }

    @Override
    public void windowIconified(WindowEvent e)
    {
    }

    @Override
    public void windowDeiconified(WindowEvent e)
    {
    }

    @Override
    public void windowActivated(WindowEvent e)
    {
    }

    @Override
    public void windowDeactivated(WindowEvent e)
    {
    }
}
