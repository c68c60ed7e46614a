/*
 * Builds a password or WEP-key form: a header, a labelled masked field and a "show" checkbox, all
 * on one GridBagLayout pane. The add methods share a single GridBagConstraints and run in row
 * order from the constructor. Every key release in the field checks the text against the session's
 * "SECURITY" value and turns the wizard's Next button on or off. The header and field label stay
 * empty until setPasswordLabel fills them for WEP or for any other security. The checkbox switches
 * the echo character between a bullet and none, which shows the typed text.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import melderia.apps.ui.framework.IWizardService;

public class PasswordPanel extends JPanel implements ItemListener
{
   private WsuNls props = new WsuNls();
   private IWizardService page;

   public PasswordPanel(IWizardService page)
   {
	   this.page = page;
	    
       setLayout(new BorderLayout());
	   
       // grid is reused for every component. Each add method resets the fields it relies on before
       // pane.add, because settings left by an earlier call would otherwise carry over.
       pane = new JPanel(new GridBagLayout());		
       grid = new GridBagConstraints();
	
   	   // Rows are built in order: the header in row 0 spanning both columns, the label and field
   	   // in row 1, and the checkbox in row 2 of column 1, under the field.
   	   addheader();
   	   addpasswd();
   	   addshowpasswd();
	
   	   add(pane, BorderLayout.PAGE_START);
   }
   
   private void addheader()
   {
       Font headerFont = new Font("Dialog", Font.PLAIN, 18);
       header = new JLabel();
	   // Header text is the default label font enlarged by 5 points.
	   header.setFont(header.getFont().deriveFont(header.getFont().getSize()+5.0F));
       grid.fill = GridBagConstraints.HORIZONTAL;
       grid.weightx =0.5;
       grid.weighty = 0.5;
       grid.gridx = 0;
       grid.gridy = 0;
       grid.gridwidth = 2;
       grid.insets = new Insets(10, 10, 0, 0);
       grid.anchor = GridBagConstraints.FIRST_LINE_START;
       pane.add(header, grid);
       
   }
	 
   
   private void addpasswd()
   {
	    Font passwdFont = new Font("Dialog", Font.PLAIN, 12);	
	    passwdlabel = new JLabel();
	    passwdlabel.setFont(passwdlabel.getFont().deriveFont(passwdlabel.getFont().getSize()+0.0F));
	    grid.fill   = GridBagConstraints.NONE;
	    grid.weightx = 0.5;
	    grid.weighty = 0.5;
	    grid.gridx  = 0;
	    grid.gridy  = 1;
	    grid.gridwidth = 1;
	    // The 100-pixel top inset sets the label and field row well below the header.
	    grid.insets = new Insets(100, 10, 10, 10);
	    grid.anchor = GridBagConstraints.FIRST_LINE_END;
	    pane.add(passwdlabel, grid);
     
	    passwd  = new JPasswordField();
	    passwd.setPreferredSize(new Dimension(180, 24));
	    passwd.setFont(passwdFont);
	    // The same bullet is set again by itemStateChanged when the checkbox is cleared, so masked
	    // text always looks the same.
	    passwd.setEchoChar('\u2022');
	    passwd.addKeyListener(keylistener);
	    grid.fill   = GridBagConstraints.NONE;
	    grid.weightx = 0.5;
	    grid.weighty = 0.5;
	    grid.gridx  = 1;
	    grid.gridy  = 1;
	    grid.gridwidth = 1;
	    grid.insets = new Insets(100, 10, 10, 10);
	    grid.anchor = GridBagConstraints.FIRST_LINE_START;
	    pane.add(passwd, grid);
     
   }

   private void addshowpasswd()  
   {
	    Font showPasswdFont = new Font("Dialog",Font.PLAIN, 12);
	    showPasswd = new JCheckBox(props.getNls("wsu.passwordPanel.ShowPassword"));
	    showPasswd.setFont(showPasswd.getFont().deriveFont(showPasswd.getFont().getSize()+0.0F));
	    showPasswd.setMnemonic(KeyEvent.VK_S);
	    showPasswd.addItemListener(this);
	    grid.fill   = GridBagConstraints.NONE;
	    grid.weightx = 0.5;
	    grid.weighty = 0.5;
	    grid.gridx  = 1;
	    grid.gridy  = 2;
	    grid.gridwidth = 1;
	    grid.insets = new Insets(0, 10, 10, 10);
	    grid.anchor = GridBagConstraints.FIRST_LINE_START;
	    pane.add(showPasswd, grid);
   }


	KeyAdapter keylistener = new KeyAdapter()
	{
		public void keyReleased(KeyEvent ke)
		{
			// Validating on each release keeps Next in step with the current text, including after
			// deletions.
			if(ke.getSource() == passwd)
			{
                 String pass =new String(passwd.getPassword());
                 if(checkPassword(pass))
                 {
                	 page.setNextButtonEnable(true);
                 }
                 else 
                 {
                	 page.setNextButtonEnable(false);
                 }    				
			}
		}
	};
	
	
   private JPanel pane;
   private JCheckBox showPasswd;
   private GridBagConstraints grid;
   private JPasswordField passwd;
   private JLabel passwdlabel;
   private JLabel header;
   private JLabel errormsg;
   
  
   /**
    * Echo character 0 makes a JPasswordField show its text. So a selected box shows the text and a
    * cleared box masks it.
    */
   public void itemStateChanged(ItemEvent e)
   {
	    e.getItemSelectable();
		if (e.getStateChange() == ItemEvent.DESELECTED) 
	       passwd.setEchoChar('\u2022'); 
	    else
	    	passwd.setEchoChar((char)0);
   }
  
   public String getPassword()
   {
	   return new String(passwd.getPassword());
   }
   
   /**
    * Sets the WEP wording and returns 7 when SECURITY is "WEP", and the password wording with 6
    * otherwise. A null SECURITY throws NullPointerException at equals.
    */
   public int setPasswordLabel()
   {
	   int helpTopic = 0;
	   String security = (String) page.get("SECURITY");
	   if(security.equals("WEP"))
	   {
		   helpTopic += 7;
		   passwdlabel.setText(props.getNls("wsu.passwordPanel.key")+" : ");
		   header.setText(props.getNls("wsu.passwordPanel.headerkey"));
	       showPasswd.setText(props.getNls("wsu.passwordPanel.showWEP"));
	   }
	   else
	   {
		   helpTopic += 6;
		   passwdlabel.setText(props.getNls("wsu.passwordPanel.password")+" : ");
		   header.setText(props.getNls("wsu.passwordPanel.headerpassword"));
		   showPasswd.setText(props.getNls("wsu.passwordPanel.showWPA"));
	   }
	   return helpTopic;
   }
   
   public boolean checkPassword(String pass)
   {   
	   // Checks against whatever SECURITY the session holds when the key is released.
	   return checkPassword((String) page.get("SECURITY"), pass);
   }

   /**
    * The rule for the given security: "WEP" checks a WEP key, anything else a WPA passphrase.
    */
   static boolean checkPassword(String security, String pass)
   {
	   int passType = 0; // invalid - 1-- key: ascii/hex --2 pass: ascii
	   boolean valid=false;
	   // WEP accepts 5 or 13 characters from space through U+00FF, or exactly 10 or 26 hex digits.
	   // For example, "abcde" passes as text, "0123456789" passes as hex, and "abc" fails.
	   if(security.equals("WEP"))  
	   {
		   passType = 1;
		   if( ((pass.length() == 5) || (pass.length() == 13)) && (pass.matches("[ -\u00ff]*"))  ) 
		   {
			   valid = true;
		   }
		   else if( (pass.length() == 10) && (pass.matches("[0-9A-Fa-f]*")) )
		   {
			   valid = true;
		   }
		   else if( (pass.length() == 26) && (pass.matches("[0-9A-Fa-f]*")) )
		   {
			   valid = true;
		   }
		   else
		   {
			   valid = false;
		   }
	   }
	   else
	   {
		   passType = 2;
		   // Any other security accepts 8 to 63 characters of any kind, or exactly 64 hex digits.
		   // A 7-character entry fails, and a 64-character entry with a non-hex letter fails.
		   if(pass.length() > 7 && ((pass.length() < 64 )||((pass.length() < 65) && pass.matches("[0-9A-Fa-f]*"))))
		   {
			   valid = true;
		   }
	   }
	   if(passType == 0)
	   {
		   valid = false;
	   }
	   return valid;
   }
   
   public void passwdsetfocus()
   {
	   // Selecting all the text lets the next keystroke replace the earlier entry.
	   passwd.requestFocus();
	   passwd.selectAll();
   }
}
