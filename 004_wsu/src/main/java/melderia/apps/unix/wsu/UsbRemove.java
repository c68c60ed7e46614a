/*
 * Shows a wizard page asking the user to unplug the USB printer, and once a second checks whether
 * the device file named by the session's usbendpoint entry still exists. Next is disabled while
 * the file exists and is enabled as soon as it is gone. The owning page starts and stops polling
 * through timerStatus. In test mode the first tick stops the timer after its single check.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;

public class UsbRemove extends JPanel implements ActionListener
{
	private WsuNls props;
	private Vector ret;
	private int count;
	Timer t = new Timer(1000, this);
	SystemAction sys = new SystemAction();
	private WsuConfig config;
	private IWizardService session;
	private UsbRemovePage page;
	private Vector usb_ret;
	private static Logger mLogger = LogFactory.getDefault();
	private boolean testMode = false;

	private JPanel pane;
	private GridBagConstraints grid;

	public UsbRemove(IWizardService session, UsbRemovePage page)
	{
		config = new WsuConfig();
		this.session = session;	

		// Test mode is read once, at construction, so later changes to the session entry do not
		// affect this panel.
		if(this.session.get("TestMode") != null && this.session.get("TestMode").equals("true"))
		{
			testMode = true;
		}

		this.page = page;
		props = new WsuNls();

		setLayout(new BorderLayout());
		pane = new JPanel(new GridBagLayout());
		grid = new GridBagConstraints(); 

		addheader();
		addimage();

		add(pane, BorderLayout.PAGE_START);
	}

	public void addheader()
	{
		Font headerFont = new Font("Dialog", Font.PLAIN, 18);
		JLabel header = new JLabel(props.getNls("wsu.usbRemobe.header"));
		header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5f));

		grid.fill = GridBagConstraints.HORIZONTAL; 
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 0;
		grid.insets = new Insets(10,10,0,0);
		grid.anchor = GridBagConstraints.FIRST_LINE_START;

		pane.add(header, grid);
	}  

	public void addimage()
	{
		JLabel usbimage = new JLabel();
		// There is no resource check here; a missing image makes ImageIcon throw
		// NullPointerException during construction.
		usbimage.setIcon(new ImageIcon(this.getClass().getResource("images/USBRemove.png")));

		grid.fill = GridBagConstraints.NONE; 
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 1;
		grid.insets = new Insets(70,220,0,10);
		grid.anchor = GridBagConstraints.CENTER;
		pane.add(usbimage, grid);

		JLabel usbimage2 = new JLabel();
		usbimage2.setIcon(new ImageIcon(this.getClass().getResource("images/USBRemove2.png")));

		grid.fill = GridBagConstraints.NONE; 
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 1;
		// Both images share cell (0, 1); the mirrored 220-pixel insets push one image left of
		// center and the other right.
		grid.insets = new Insets(70,60,0,220);
		grid.anchor = GridBagConstraints.CENTER;
		pane.add(usbimage2, grid);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == t)
		{
			// In test mode the timer stops on the first tick, but that tick still runs the file
			// check below once.
			if(testMode)
			{
				timerStatus("stop");
			}

			mLogger.info("Usb End point: " + session.get("usbendpoint"));

			// Next is enabled only once the usb endpoint is gone
			File usbFile = new File((String) session.get("usbendpoint"));

			// The file is checked on every tick, so Next is disabled again if the device
			// reappears.
			if(usbFile.exists())
			{
				session.setNextButtonEnable(false);
			}
			else
			{
				session.setNextButtonEnable(true);
			}
		}
	}	

	public void timerStatus(String action)
	{
		// Any value other than "start" stops the timer.
		if(action.equals("start"))
		{
			t.start();
		}
		else
		{
			t.stop();
		}
	}
}
