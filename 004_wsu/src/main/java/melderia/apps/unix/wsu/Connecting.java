package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import melderia.apps.ui.framework.IWizardService;

/**
 * Sends the wireless settings held in the session to the printer with wsuconfig, through Setup
 * on its own thread, and shows its progress. Setup reports from that thread, so every change to
 * the panel is handed to the event thread. A failure replaces the progress with ConfigError,
 * whose choice decides the page that Next leads to.
 */
public class Connecting extends JPanel
{
	private WsuNls props;
	private WsuConfig config;
	private IWizardService session;
	private ConnectingPage page;
	/**
	 * Set by showconfigerror and cleared by start; a 5001 arriving after a failure must not mark
	 * the printer configured.
	 */
	private boolean failed = false;

	private JPanel pane;
	/**
	 * Shared by addheader and addprogress, so each sets every field it relies on before adding.
	 */
	private GridBagConstraints grid;
	private BusyLabel busylabel;
	private JLabel step;
	private ConfigError error;

	public Connecting(IWizardService session, ConnectingPage page)
	{
		config = new WsuConfig();
		props = new WsuNls();
		this.session = session;
		this.page = page;

		setLayout(new BorderLayout());

		pane = new JPanel(new GridBagLayout());
		grid = new GridBagConstraints();

		addheader();
		addprogress();

		add(pane, BorderLayout.PAGE_START);
	}

	public void addheader()
	{
		JLabel header = new JLabel(props.getNls("wsu.connecting.header"));
		header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5f));

		grid.fill = GridBagConstraints.HORIZONTAL;
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 0;
		grid.insets = new Insets(10,10,0,10);
		grid.anchor = GridBagConstraints.FIRST_LINE_START;
		pane.add(header, grid);

		JLabel desc = new JLabel(props.getNls("wsu.connecting.subheader"));
		// Adding 0 keeps the size while deriving a new font.
		desc.setFont(desc.getFont().deriveFont(desc.getFont().getSize() + 0f));

		grid.gridy = 1;
		pane.add(desc, grid);
	}

	public void addprogress()
	{
		busylabel = new BusyLabel();

		grid.fill = GridBagConstraints.NONE;
		grid.weightx = 0.5;
		grid.weighty = 0.5;
		grid.gridx = 0;
		grid.gridy = 2;
		// The 80 pixel top inset leaves space between the texts and the busy label.
		grid.insets = new Insets(80,10,0,10);
		grid.anchor = GridBagConstraints.CENTER;
		pane.add(busylabel, grid);

		step = new JLabel();

		grid.gridy = 3;
		grid.insets = new Insets(10,10,0,10);
		pane.add(step, grid);
	}

	/**
	 * Shows the progress view again and starts configuring the printer.
	 */
	public void start()
	{
		// A failure from an earlier run is taken away so the progress view shows again.
		if(error != null)
		{
			remove(error);
			error = null;
		}
		failed = false;
		pane.setVisible(true);
		step.setText(props.getNls("wsu.connecting.reset"));
		busylabel.start();
		// Resets any choice left over from an earlier ConfigError.
		page.setNext(UsbRemovePage.IDENTIFIER);
		revalidate();
		repaint();

		// Each start runs its own thread, so the event thread stays free while wsuconfig runs.
		new Thread(new Setup(command(), this)).start();
	}

	/**
	 * The wsuconfig command for the printer on usbendpoint. With RADIUS the mode, channel,
	 * authentication, encryption, keys and certificates come from the advanced setup.
	 */
	private String command()
	{
		boolean radius = "RADIUS".equals(session.get("SECURITY"));
		AdvanceSetupData data = AdvanceSetupData.getInstance();
		// wsu.bin is joined to wsuconfig directly, so it must end with a path separator.
		String cmd = config.getString("wsu.bin") + "wsuconfig"
			+ option("device", getUsb())
			+ option("ssid", session.get("SSID"))
			+ option("security", session.get("SECURITY"))
			+ option("key", session.get("PASSWORD"))
			+ option("mode", radius ? (data.getMode() == AdvanceSetupData.ADHOC_MODE ? "Ad-hoc" : "Managed") : session.get("MODE"))
			+ option("channel", radius ? Integer.toString(data.getChannel()) : session.get("CHANNEL"))
			+ option("ctype", session.get("CTYPE"));

		if(radius)
		{
			UserAuthenticationData auth = data.getUserAuthentication();
			// Each chosen method ends in a comma, e.g. MD5 and PEAP give "MD5,PEAP,"; none gives
			// "".
			String eap = (auth.isEAP_MD5() ? "MD5," : "") + (auth.isLEAP() ? "LEAP," : "")
				+ (auth.isEAP_TLS() ? "TLS," : "") + (auth.isMSCHAPv2() ? "MSCHAPv2," : "")
				+ (auth.isPEAP() ? "PEAP," : "") + (auth.isEAP_TTLS() ? "TTLS," : "");
			cmd += option("auth", Integer.toString(data.getAuthenticationMode()))
				+ option("encryption", Integer.toString(data.getEncryption()))
				+ option("wepkey1", data.getWEPKey1())
				+ option("wepkey2", data.getWEPKey2())
				+ option("wepkey3", data.getWEPKey3())
				+ option("wepkey4", data.getWEPKey4())
				+ option("wepdefault", Integer.toString(data.getDefaultWEPTransmitKey()))
				+ option("tkipkey", data.getTKIPKey())
				+ option("aeskey", data.getAESKey())
				+ option("eap", eap)
				+ option("inner", Integer.toString(auth.getInnerAuthentication()))
				+ option("user", auth.getUser())
				+ option("password", auth.getPassword())
				+ option("cacert", data.getCACertPath())
				+ option("cert", data.getSignedCertPath());
		}
		return cmd;
	}

	/**
	 * " --name 'value'", the value single-quoted for sh -c (a quote inside becomes '\''); null
	 * gives an empty value.
	 */
	private static String option(String name, Object value)
	{
		String text = (value == null) ? "" : value.toString();
		// Example: option("ssid", "it's") gives " --ssid 'it'\''s'".
		return " --" + name + " '" + text.replace("'", "'\\''") + "'";
	}

	/**
	 * Setup's checkpoints: 1001 printer reset, 2001 settings being sent, 3001 settings sent,
	 * 4001 waiting for the address, 5001 done.
	 */
	public void setCheckpoint(final long checkpoint)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// Any other checkpoint leaves the panel as it is.
				if(checkpoint == 1001L)
					step.setText(props.getNls("wsu.connecting.ready"));
				else if(checkpoint == 2001L)
					step.setText(props.getNls("wsu.connecting.configure"));
				else if(checkpoint == 3001L)
					step.setText(props.getNls("wsu.connecting.join"));
				else if(checkpoint == 4001L)
					step.setText(props.getNls("wsu.connecting.address"));
				// After showunreachable the error stays on screen.
				else if(checkpoint == 5001L && !failed)
				{
					busylabel.stop();
					step.setText(props.getNls("wsu.connecting.done"));
					session.set("ISCONFIGURED", "true");
					session.setNextButtonEnable(true);
				}
			}
		});
	}

	/**
	 * wsuconfig -ip failed with this exit code: the printer has no address.
	 */
	public void showerror(final int code)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				showconfigerror(props.getNls("wsu.connecting.errorheader"),
					MessageFormat.format(props.getNls("wsu.connecting.errordetails"), code), false);
			}
		});
	}

	/**
	 * The printer has an address but does not answer.
	 */
	public void showunreachable()
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				showconfigerror(props.getNls("wsu.connecting.unreachableheader"),
					props.getNls("wsu.connecting.unreachabledetails"), true);
			}
		});
	}

	private void showconfigerror(String header, String details, boolean cont)
	{
		// Set first, so a queued 5001 finds it and leaves the error in place.
		failed = true;
		busylabel.stop();
		pane.setVisible(false);

		// A new ConfigError starts with its first choice selected, so Next follows choice 1.
		error = new ConfigError(this);
		error.setHeader(header);
		error.setErrorDetails(details);
		// Only the unreachable case, where the printer has an address, keeps the continue choice.
		if(!cont)
			error.hideContinue();
		setselected(1);
		add(error, BorderLayout.CENTER);
		revalidate();
		repaint();

		// Next is enabled so the user can follow the chosen page.
		session.setNextButtonEnable(true);
	}

	/**
	 * ConfigError's choice: 1 goes back to the network choice, 2 keeps the USB cable and
	 * finishes, 3 continues to unplugging the cable.
	 */
	public void setselected(int choice)
	{
		// Any value other than 1 or 2 leads to unplugging the cable.
		if(choice == 1)
			page.setNext(SiteListPage.IDENTIFIER);
		else if(choice == 2)
			page.setNext(FinishPage.IDENTIFIER);
		else
			page.setNext(UsbRemovePage.IDENTIFIER);
	}

	public String getUsb()
	{
		// The session value must be a String or null; any other type throws ClassCastException.
		return (String) session.get("usbendpoint");
	}
}
