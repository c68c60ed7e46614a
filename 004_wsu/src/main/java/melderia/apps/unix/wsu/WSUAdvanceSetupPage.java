/*
 * Wizard page for the advanced wireless settings of the current SSID. On its first activation it
 * builds a WSUAdvanceSetupPanel, passing itself to it. On every activation it fills the panel's
 * SSID from the session's "SSID" value. actionPerformed reads the panel's current authentication
 * and encryption choices, enables or disables the panel's configure buttons to match, and opens
 * modal dialogs for the certificate request, RADIUS authentication or WEP, TKIP and AES encryption
 * setup. Next saves the panel's settings and moves to AdvanceSettingsSummaryPage. Back goes to
 * whatever page setBack last stored, which is OtherNetworkPage by default.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.PopupDialog;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WSUAdvanceSetupPage extends WizardPageAdapter implements ActionListener
{
    public static String IDENTIFIER = "melderia.apps.unix.wsu.WSUAdvanceSetupPage";

   /**
    * This is only the default back target, and setBack replaces it so that Back returns to
    * whichever page led here.
    */
   private String backIDENTIFIER = OtherNetworkPage.IDENTIFIER;
    private IWizardService session;
    private WSUAdvanceSetupPanel wsuadvancesetuppanel;
    private boolean isactive = false;

    public WSUAdvanceSetupPage()
    {
        
        
        super(IDENTIFIER);
    }

    
    @Override
    public void onWizardPageActivate()
    {
       
        session = getWizardService();
        // The panel is created only once, so reactivating the page keeps its earlier state and
        // only refreshes the SSID below.
        if(!isactive)
        {
            this.isactive = true;
            wsuadvancesetuppanel = new WSUAdvanceSetupPanel(this);
            this.add(wsuadvancesetuppanel);
    
        }
        session = getWizardService();
        // The session must hold a non-null "SSID" value here, because calling toString on null
        // throws a NullPointerException.
        wsuadvancesetuppanel.setssid(session.get("SSID").toString());

        
    }


    @Override
    public Object getWizardPageIdentifier ()
    {
        return IDENTIFIER;
    }

    public Object getBackWizardPage ()
    {
        return backIDENTIFIER;
    }

    public boolean isNextButtonEnabled ()
    {
        return true;
    }

    public boolean isBackButtonEnabled ()
    {
        return true;
    }
    public boolean isHelpButtonEnabled()
    {
        return true;
    }
    
    public Object getHelp()
    {
        WsuHelp help = new WsuHelp();
        int topicId = 8;
        // Loads help topic 8 into a new WsuHelp and returns a fixed string.
        help.load (topicId);
        return "help topic";
    }

    /**
     * @return next wizard page
     */
    public Object getNextWizardPage ()
    {
        return AdvanceSettingsSummaryPage.IDENTIFIER;
    }

    public void onNext ()
    {
        
        // Writes the panel's choices through saveSettings. Like the rest of this page, it assumes
        // the page has been activated and the panel exists.
        wsuadvancesetuppanel.saveSettings();
        
        
    }

    public void setBack (String back)
    {
        // The value is stored as given with no check, and getBackWizardPage returns it as is.
        backIDENTIFIER = back;
        

    }

   
    

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed (ActionEvent e)
    {
        WsuNls props = new WsuNls();
        String title = props.getNls("wsu.WsuWizard.title");
        JFrame frame = null;
        // Both selections are read fresh on every event, so the button states always follow the
        // panel's current choices.
        int authenticationValue = wsuadvancesetuppanel.getAuthenticationValue();
        int encryptionValue = wsuadvancesetuppanel.getEncryptionValue();
     
    	// The certificate dialog opens whatever the authentication and encryption choices are.
    	// Execution then carries on to the button updates below.
    	if (e.getActionCommand ().equals (WSUAdvanceSetupPanel.CERTIFICATE_COMMAND))
		{
		 	CreateCertificateRequestPanel cp = new CreateCertificateRequestPanel ();
			frame = new JFrame ();
			PopupDialog.showModal (frame, title, cp, cp, PopupDialog.OKCANCEL_OPTION);
		}    
                           
        // Only RADIUS enables the authentication button. With any other value the button is
        // disabled, and an AUTHENTICATION_COMMAND event opens nothing.
        if (authenticationValue == AdvanceSetupData.AUTH_RADIUS)
        {
            wsuadvancesetuppanel.setAuthenticationButton (true);
            if (e.getActionCommand ().equals (
                    WSUAdvanceSetupPanel.AUTHENTICATION_COMMAND))
            {
                
                // The dialog panel receives this page as its constructor argument.
                ConfigureAuthenticationPanel ca = new ConfigureAuthenticationPanel(this);
                frame = new JFrame ();
                PopupDialog.showModal (frame, title, ca,ca ,PopupDialog.OKCANCEL_OPTION);
                
            }
        }
        else
        {
            wsuadvancesetuppanel.setAuthenticationButton (false);
        }
        // 1 and 4 are the WEP encryption types, 2 is TKIP, 3 is AES
        if (encryptionValue == AdvanceSetupData.ENCRYPTION_WEP
                || encryptionValue == AdvanceSetupData.ENCRYPTION_WEP_STATIC
                || encryptionValue == AdvanceSetupData.ENCRYPTION_TKIP
                || encryptionValue == AdvanceSetupData.ENCRYPTION_AES)
        {
            
            // Any of the four listed encryption types enables the button. Every other value
            // reaches the else branch and disables it.
            wsuadvancesetuppanel.setEncryptionButton (true);
            if (e.getActionCommand ().equals (
                    WSUAdvanceSetupPanel.ENCRYPTION_COMMAND))
            {
                    // WEP and static WEP share the same WEP configuration dialog, while TKIP and
                    // AES each get their own.
                    if  (encryptionValue == AdvanceSetupData.ENCRYPTION_WEP 
                            || encryptionValue == AdvanceSetupData.ENCRYPTION_WEP_STATIC)
                    {
                    	  ConfigureWEPEncryptionPanel cwep = new ConfigureWEPEncryptionPanel();
                          frame = new JFrame ();
                          PopupDialog.showModal (frame, title, cwep,cwep,PopupDialog.OKCANCEL_OPTION);
                    }
                    else if (encryptionValue == AdvanceSetupData.ENCRYPTION_TKIP)
                    	{
                    		ConfigureTKIPEncryptionPanel ctkip = new ConfigureTKIPEncryptionPanel();
                            frame = new JFrame ();
                            PopupDialog.showModal (frame, title, ctkip,ctkip,PopupDialog.OKCANCEL_OPTION);
                    	}
                    else if (encryptionValue == AdvanceSetupData.ENCRYPTION_AES)
                    {
                    	ConfigureAESEncryptionPanel caes = new ConfigureAESEncryptionPanel();
                        frame = new JFrame ();
                        PopupDialog.showModal (frame, title, caes,caes,PopupDialog.OKCANCEL_OPTION);
                	}
            }
               
        }
        else
        {
            wsuadvancesetuppanel.setEncryptionButton (false);
        }

    }

    

}
