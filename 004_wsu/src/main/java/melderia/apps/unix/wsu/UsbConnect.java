/*
 * Shows a wizard page asking the user to connect a printer by USB, then polls once a second until
 * a printer is found. On each tick of the Swing timer, getPrinters.sh is run through SystemAction
 * to count printers. A positive count enables Next and chooses the next page. With several
 * printers, the next page is printer selection. With exactly one, a second script call returns the
 * model name and the USB endpoint; the endpoint is stored in the session, and the product
 * configuration and WirelessSupport decide the next page. UsbConnectPage starts and stops the
 * timer through timerStatus and receives the chosen page through setNext.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;

public class UsbConnect extends JPanel implements ActionListener
{
	private WsuNls props;
	private WsuConfig config;
	private UsbConnectPage page;
	private IWizardService session;
	private Vector ret;
	private Vector usb_ret;
	/**
	 * Last parsed printer count; it keeps the previous tick's value when the script prints
	 * nothing.
	 */
	private int count;
	private WirelessSupport wirelessSupport = null;
	private static Logger mLogger = LogFactory.getDefault();
	SystemAction sys = new SystemAction();
	/**
	 * Once started, it fires actionPerformed every 1000 ms on the Swing event thread; it does not
	 * start by itself.
	 */
	Timer t = new Timer(1000, this);

	private GridBagConstraints grid;
	private JPanel pane;

	public UsbConnect(IWizardService session, UsbConnectPage page)
	{
		config = new WsuConfig();
		props = new WsuNls();
		this.session = session;
		this.page = page;

		setLayout(new BorderLayout());

		pane = new JPanel(new GridBagLayout());
		grid = new GridBagConstraints(); 

 
		// The three add methods share grid and place the header, the description and the images in
		// rows 0, 1 and 2.
		addheader();
		adddesc();
		addimage();

		add(pane, BorderLayout.PAGE_START);
	}

	public void addheader()
	{
		Font headerFont = new Font("Dialog", Font.PLAIN, 18);
		JLabel header = new JLabel(props.getNls("wsu.usbConnect.header"));
		header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5f));

		grid.fill = GridBagConstraints.HORIZONTAL; 
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 0;
		grid.insets = new Insets(10,10,0,10);
		grid.anchor = GridBagConstraints.FIRST_LINE_START;

		pane.add(header, grid);
	}  

	public void adddesc()
	{
		Font textFont = new Font("Dialog", Font.PLAIN, 12);
		JLabel desc = new JLabel(props.getNls("wsu.usbConnect.subheader"));
		desc.setFont(desc.getFont().deriveFont(desc.getFont().getSize() + 0f));

		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 1;
		grid.insets = new Insets(10,10,0,10);
		grid.anchor = GridBagConstraints.FIRST_LINE_START;

		pane.add(desc, grid);
	}  

	public void addimage()
	{
		JLabel usbimage = new JLabel();
		// The icon is set only when the image resource exists, so a missing file leaves an empty
		// label instead of failing.
		if(this.getClass().getResource("images/USBConnect.png") != null)
		{
			usbimage.setIcon(new ImageIcon(this.getClass().getResource("images/USBConnect.png")));
		}

		grid.fill = GridBagConstraints.NONE; 
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 2;
		grid.insets = new Insets(50,120,0,10);
		grid.anchor = GridBagConstraints.LINE_START;
		pane.add(usbimage, grid);

		JLabel usbimage2 = new JLabel();
		if(this.getClass().getResource("images/USBConnect2.png") != null)
		{
			usbimage2.setIcon(new ImageIcon(this.getClass().getResource("images/USBConnect2.png")));
		}

		grid.fill = GridBagConstraints.NONE; 
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		// Both images share cell (0, 2); the opposite anchors and the large left and right insets
		// push one image toward each side.
		grid.gridy = 2;
		grid.insets = new Insets(50,60,0,120);
		grid.anchor = GridBagConstraints.LINE_END;
		pane.add(usbimage2, grid);
	}

	public void actionPerformed(ActionEvent e) 
	{
		String path = null;
		// Only timer ticks are handled; SystemAction.execute waits for the script to exit, so each
		// tick blocks the event thread for as long as the script runs.
		if (e.getSource() == t)
		{
			// Get the number of printers found.
			ret = sys.execute(config.getString("wsu.scripts") + "getPrinters.sh -c " + props.getNls("wsu.oem"), false);

			if (!ret.isEmpty())
			{
				// The first output line must be a decimal count; any other text throws
				// NumberFormatException out of this handler.
				count = Integer.parseInt((String)ret.elementAt(0));
			}

			// If at a minimum there is one printer found then continue.
			if(count > 0)
			{
				session.setNextButtonEnable(true);

				// If more than one printer is found then go to the printer selection screen so the user can select the right one.
				mLogger.info(Integer.toString(count));
				// With several printers the selection page decides which one to use; the endpoint
				// lookup below runs only when exactly one is found.
				if(count > 1)
				{
					page.setNext(PrinterSelectionPage.IDENTIFIER);
				}
				else
				{
					// Get the usb port.
					usb_ret = sys.execute(config.getString("wsu.scripts") + "getPrinters.sh -q " + props.getNls("wsu.oem"), false);

					if (!usb_ret.isEmpty())
					{
						path = (String) usb_ret.elementAt(0);
					}

					// With no output the next page stays unchanged, while Next remains enabled
					// from above.
					if (path == null)
					{
						return;
					}

					// The script output holds both the model name
					// and the usb endpoint, separated by "&&:&&";
					// the first part is the model name and the
					// second is the usb endpoint.
					String usb_path[] = path.split("&&:&&");
					// A line without the separator yields one part and is skipped; for example,
					// "ModelX&&:&&/dev/usb/lp0" splits into "ModelX" and "/dev/usb/lp0".
					if (usb_path.length < 2)
					{
						return;
					}
					String usb = usb_path[1];
					// The endpoint is stored before the emptiness check, so an empty second part
					// still replaces the session value.
					session.set("usbendpoint", usb);
					String modelName = usb_path[0];
				
					if (!usb.isEmpty() && !modelName.isEmpty())
					{
						mLogger.info("UsbConnect-modelname: " + modelName);

						mLogger.info("USBConnect-usbpath: " +  session.get("usbendpoint"));

						//Instantiate wireless support to check wireless support in usb devices
						wirelessSupport = new WirelessSupport(session);

						mLogger.info("USBConnect-usbpath2: " + session.get("usbendpoint"));

						// Looks up product settings by model name; a null result sends the wizard
						// straight to the site list.
						ProductConfig prodConfig = ReleaseConfig.getProductConfig(modelName);

						if (prodConfig != null)
						{
							mLogger.info("UsbConnect-Wifi support: " +
								     prodConfig.getWifiSupport());

							// Only a wifi support value of 1 triggers the device check; any other
							// value goes to the site list.
							if (prodConfig.getWifiSupport() == 1)
							{
								if(!wirelessSupport.isWirelessSupported())
								{
									mLogger.info("UsbConnect-isWirelessSupported: " + 
										wirelessSupport.isWirelessSupported());
									page.setNext(WirelessNotSupportedPage.IDENTIFIER);
								}
								else
								{
									page.setNext(SiteListPage.IDENTIFIER);
								}		
							}
							// Moving to Site List
							else
							{
								page.setNext(SiteListPage.IDENTIFIER);
							}
						}
						else
						{
							// Moving to Site List
							page.setNext(SiteListPage.IDENTIFIER);
						}
					}
				}
			}
			else
			{
				session.setNextButtonEnable(false);
			}
		}
	}	

	public void timerStatus(String action)
	{
		// Any argument other than "start" stops the timer.
		if(action.equals("start"))
			t.start();
		else
			t.stop();
	}
}
