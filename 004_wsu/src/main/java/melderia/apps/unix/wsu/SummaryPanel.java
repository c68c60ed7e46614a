/*
 * Builds a wizard summary view that shows the chosen network name, the security type and, for
 * secured networks, a masked password with a checkbox that reveals it. The constructor lays out
 * the header, the detail grid and the footer in a BorderLayout. The detail rows are added by
 * addssid, addsecurity and addpassword, which share and overwrite one GridBagConstraints. Callers
 * then fill the view through setssid, setsecurity, setPasswordLabel and setpassword. setpassword
 * reads the security value stored by setsecurity, so setsecurity should run first. The panel
 * listens to its own checkbox to switch between bullets and plain text.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Registers itself as the item listener of the show-password checkbox, so itemStateChanged only
 * receives events from that one box.
 */
public class SummaryPanel extends JPanel implements ItemListener
{
	private WsuNls props;
	private String ssid = "";
	/**
	 * Starts as "none" so that setpassword has a value to compare before setsecurity is called;
	 * setsecurity replaces it only with non-empty input.
	 */
	private String security = "none";
	/**
	 * Plain-text password kept so the checkbox can show it or redraw the bullets; it starts empty,
	 * so itemStateChanged sees a length of zero before setpassword runs.
	 */
	private String password = "";
	/**
	 * Written only by isAdvancedSetup and read back by getStandAloneStatus; the layout does not
	 * use it.
	 */
	private boolean mAdvancedSetup;

	private GridBagConstraints headergrid;
	private GridBagConstraints footergrid;
	/**
	 * One constraints object is reused for every detail row, so each add method resets fill,
	 * gridx, gridy, insets and anchor before each add; GridBagLayout copies the constraints at add
	 * time, so later changes do not move earlier rows.
	 */
	private GridBagConstraints detailgrid;

	private JPanel headerpane;
	private JPanel footerpane;
	private JPanel detailpane;

	private Font detailFont;

	private JLabel ssidlabel;
	private JLabel securitylabel;
	private JLabel passwordlabel;
	private JLabel passwordcaption;
	private JCheckBox showpassword;
	private JLabel spacer4;
	private JLabel spacer5;

	public SummaryPanel()
	{
		props = new WsuNls();

		setLayout(new BorderLayout());

		// header
		headerpane = new JPanel(new GridBagLayout());
		headergrid = new GridBagConstraints(); 
		Font headerFont = new Font("Dialog", Font.PLAIN, 18);
		JLabel header = new JLabel(props.getNls("wsu.summaryPanel.header"));
		// The size is taken from the label's default font plus 5 points, so a 12-point default
		// becomes 17.
		header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5f));
		headergrid.fill = GridBagConstraints.HORIZONTAL; 
		headergrid.weightx = 0.5;
		headergrid.weighty = 0.5;
		headergrid.gridx = 0;
		headergrid.gridy = 0;
		headergrid.insets = new Insets(10, 10, 10, 10);
		headergrid.anchor = GridBagConstraints.FIRST_LINE_START;
		headerpane.add(header, headergrid);

		// Shared 10-point font for the network name value.
		detailFont = new Font("Dialog", Font.PLAIN, 10);

		detailpane = new JPanel(new GridBagLayout());
		detailgrid = new GridBagConstraints(); 

		//footer
		footerpane = new JPanel(new GridBagLayout());
		footergrid = new GridBagConstraints(); 
		Font footerFont = new Font("Dialog", Font.PLAIN, 12);
		JLabel footer = new JLabel(props.getNls("wsu.summaryPanel.footer"));
		footer.setFont(footer.getFont().deriveFont(footer.getFont().getSize() + 0f));
		footergrid.fill = GridBagConstraints.HORIZONTAL; 
		footergrid.weightx = 0.5;
		footergrid.weighty = 0.5;
		footergrid.gridx = 0;
		footergrid.gridy = 0;
		footergrid.insets = new Insets(10, 10, 10, 10);
		footergrid.anchor = GridBagConstraints.FIRST_LINE_START;
		footerpane.add(footer, footergrid);

		// Each method sets its own gridy, giving rows 0 to 3 for the name, the security type, the
		// password and the checkbox.
		addssid();
		addsecurity();
		addpassword();

		add(headerpane, BorderLayout.PAGE_START);
		// Placing the detail pane in WEST keeps the rows at their preferred width instead of
		// stretching them across the center.
		add(detailpane, BorderLayout.WEST);
		add(footerpane, BorderLayout.PAGE_END);
	}

	private void addssid()
	{
		JLabel ssidcaption = new JLabel(props.getNls("wsu.summaryPanel.NetworkName") + ": ");
		ssidcaption.setFont(ssidcaption.getFont().deriveFont(ssidcaption.getFont().getSize() + 0f));
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 0;
		detailgrid.gridy = 0;
		detailgrid.insets = new Insets(10, 10, 10, 0);
		// Captions in column 0 anchor to the end of their cell and have no right inset, so they
		// sit right against the values in column 1.
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_END;
		detailpane.add(ssidcaption, detailgrid);

		ssidlabel = new JLabel();
		ssidlabel.setFont(detailFont);
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 1;
		detailgrid.gridy = 0;
		detailgrid.insets = new Insets(10, 0, 10, 10);
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_START;
		detailpane.add(ssidlabel, detailgrid);
	}

	private void addsecurity()
	{
		JLabel securitycaption = new JLabel(props.getNls("wsu.summaryPanel.securiy") + ": ");
		securitycaption.setFont(securitycaption.getFont().deriveFont(securitycaption.getFont().getSize() + 0f));
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 0;
		detailgrid.gridy = 1;
		detailgrid.insets = new Insets(10, 10, 10, 0);
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_END;
		detailpane.add(securitycaption, detailgrid);

		securitylabel = new JLabel();
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 1;
		detailgrid.gridy = 1;
		detailgrid.insets = new Insets(10, 0, 10, 10);
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_START;
		detailpane.add(securitylabel, detailgrid);

	}

	private void addpassword()
	{
		// setPasswordLabel later replaces this text with the key or password wording for the
		// security type.
		passwordcaption = new JLabel("Password: ");
		passwordcaption.setFont(passwordcaption.getFont().deriveFont(passwordcaption.getFont().getSize() + 0f));
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 0;
		detailgrid.gridy = 2;
		detailgrid.insets = new Insets(10, 10, 10, 0);
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_END;
		detailpane.add(passwordcaption, detailgrid);

		Font passwordFont = new Font("Dialog", Font.PLAIN, 10);
		passwordlabel = new JLabel();
		passwordlabel.setFont(passwordFont);
		passwordlabel.setVerticalAlignment(SwingConstants.TOP);
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 1;
		detailgrid.gridy = 2;
		detailgrid.insets = new Insets(10, 0, 10, 10);
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_START;
		detailpane.add(passwordlabel, detailgrid);

		showpassword = new JCheckBox(props.getNls("wsu.summaryPanel.ShowPassword"));
		showpassword.setFont(showpassword.getFont().deriveFont(showpassword.getFont().getSize() + 0f));
		// Alt+S toggles the checkbox.
		showpassword.setMnemonic(KeyEvent.VK_S);
		showpassword.addItemListener(this);		
		detailgrid.fill = GridBagConstraints.NONE;
		detailgrid.gridx = 1;
		detailgrid.gridy = 3;
		// A zero top inset places the checkbox directly under the password value, in row 3.
		detailgrid.insets = new Insets(0, 0, 10, 10);
		detailgrid.anchor = GridBagConstraints.FIRST_LINE_START;
		detailpane.add(showpassword, detailgrid); 
			
		// The password row starts hidden; only setpassword makes it visible, and only for a
		// security value other than "None".
		passwordcaption.setVisible(false);			
		passwordlabel.setVisible(false);
		showpassword.setVisible(false);
	}


	public void setssid(String ssid)
	{
		this.ssid = ssid;
		ssidlabel.setText(this.ssid);
	}

	public void setsecurity(String security)
	{
		// Null or empty input is ignored, so the previous value and the previous label text
		// remain.
		if(security != null && !security.equals(""))
		{
			this.security = security;
			// The label text is looked up under a key built from the lowercased value, for example
			// "WPA2" gives "wsu.otherNetworPanel.wpa2".
			securitylabel.setText(props.getNls("wsu.otherNetworPanel." + this.security.toLowerCase()));
			securitylabel.setFont(securitylabel.getFont().deriveFont(securitylabel.getFont().getSize() + 0f));
		}
	}

	public void setpassword(String password)
	{
		// This is an exact, case-sensitive comparison with "None"; any other stored value,
		// including the initial "none", shows the password row.
		if(!security.equals("None"))
		{
			passwordlabel.setVisible(true);			
			passwordcaption.setVisible(true);
			showpassword.setVisible(true);
		}
		else
		{
			passwordlabel.setVisible(false);
			passwordcaption.setVisible(false);
			showpassword.setVisible(false);
		}

		this.password = password;
		// Shows one bullet per character, so a 12-character password appears as 12 bullets; a null
		// password throws NullPointerException here, after the visibility has already changed.
		passwordlabel.setText(constasteriskpassword(password.length()));
	}

	public void deselectshowpassword()
	{
		// If the box was checked, unchecking it fires itemStateChanged with DESELECTED, which
		// restores the bullets.
		showpassword.setSelected(false);	
	}

	public void itemStateChanged(ItemEvent e)
	{
	  	Object source = e.getItemSelectable();

		// DESELECTED restores the bullet mask; a SELECTED change shows the plain password.
		if (e.getStateChange() == ItemEvent.DESELECTED) 
		{
			passwordlabel.setText(constasteriskpassword(password.length()));
		} 
		else 
		{
			Font f = new Font("Dialog", Font.PLAIN, 10);
			// Passwords longer than 55 characters drop to a 9-point font; the DESELECTED branch
			// does not reset the font, so the mask keeps whichever size was last set.
			if(password.length() > 55)
			  f = new Font("Dialog", Font.PLAIN, 9);

			passwordlabel.setFont(f);
			passwordlabel.setText(password);
		}
	}
		    
	public String constasteriskpassword(int len)
	{
		String asterisk = "";
		// Builds the mask by repeated concatenation; a len of zero or less returns the empty
		// string.
		for (int cnt = 0; cnt < len; cnt++) 
			asterisk += "\u2022";

		return asterisk;
	  }

	/**
	 *  Sets up the password caption and checkbox text based on the security type
	 *
	 * @param  security
	 */
	public void setPasswordLabel(String security)
	{
		// Only the exact string "WEP" switches to the key wording, and every other value uses the
		// password wording; a null argument throws NullPointerException.
		if (security.equals("WEP"))
		{
			passwordcaption.setText(props.getNls("wsu.passwordPanel.key") + ": ");
			showpassword.setText(props.getNls("wsu.passwordPanel.showWEP"));
		}
		else
		{
			passwordcaption.setText(props.getNls("wsu.passwordPanel.password") + ": ");
			showpassword.setText(props.getNls("wsu.passwordPanel.showWPA"));
		}
	}

	public void isAdvancedSetup(boolean status)
	{
		// Stores the flag that getStandAloneStatus returns.
		mAdvancedSetup = status;
	}

	public boolean getStandAloneStatus()
	{
		return mAdvancedSetup;
	}
}
