/*
 * Builds the yes/no panel shown by APAccessibilityPage: a header label across the top and, in the
 * centre, a router image beside two radio buttons with captioned icons. The constructor calls
 * header, addimage and addbuttons in that order. The order matters because addimage and addbuttons
 * place components through the shared imageGrid constraints, and each placement changes only some
 * of its fields. Clicks on either button update the selected flag, which getSelected reports. The
 * flag starts true to match the preselected yes button.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class APAccessibilityPanel extends JPanel implements ActionListener {
	private WsuNls props;
	private boolean selected = true;
	private JPanel routerPanel;   
	/**
	 * Reused for every component in routerPanel, so a field that a later placement does not set
	 * keeps its earlier value. For example, the gridheight of 2 set in addimage still applies to
	 * both buttons and both captions added by addbuttons.
	 */
	private GridBagConstraints imageGrid;
	private JRadioButton yes;
	private JRadioButton no;
	public APAccessibilityPanel() {
		props = new WsuNls();
		setLayout(new BorderLayout());
		routerPanel = new JPanel(new GridBagLayout());
		imageGrid = new GridBagConstraints();
		header();
		addimage();
		addbuttons();

		add(routerPanel,BorderLayout.CENTER);
	}

	public void header() {
		JPanel headerPanel = new JPanel(new GridBagLayout());

		GridBagConstraints headerGrid = new GridBagConstraints();

		JLabel headerLabel = new JLabel(props.getNls("wsu.wps.APAccessibilityPanel.header"));
		Font headerFont=new Font("Dialog", Font.PLAIN, 18);
		headerLabel.setFont(headerFont);


		headerGrid.fill = GridBagConstraints.HORIZONTAL;


		headerGrid.weightx = 0.5;
		headerGrid.weighty = 0.5;
		headerGrid.gridx = 0;
		headerGrid.gridy = 0;
		headerGrid.insets = new Insets(20, 30, 0, 30);
		headerGrid.anchor = GridBagConstraints.FIRST_LINE_START;
		headerPanel.add(headerLabel,headerGrid);

		add(headerPanel, BorderLayout.PAGE_START);
	}

	public void addimage() {
		JLabel routerImage = new JLabel();
		// getResource resolves images/router.png relative to this class's package. If the file is
		// absent it returns null, and constructing the ImageIcon then fails.
		routerImage.setIcon(new ImageIcon(getClass().getResource("images/router.png")));

		imageGrid.fill = GridBagConstraints.NONE;
		imageGrid.weightx = 0.5;
		imageGrid.weighty = 0.5;
		imageGrid.gridx = 0;
		imageGrid.gridy = 0;
		// Spans rows 0 and 1, so the image sits to the left of both the no row (gridy 0) and the
		// yes row (gridy 1).
		imageGrid.gridheight = 2;
		imageGrid.insets = new Insets(0, 70, 0, 0);
		imageGrid.anchor = GridBagConstraints.LINE_START;
		routerPanel.add(routerImage,imageGrid);
	}

	public void addbuttons() {
		yes = new JRadioButton(); 
		yes.addActionListener(this);
		// Preselected to match the initial value of selected. If only one of the two is changed,
		// getSelected disagrees with what is shown until the user clicks a button.
		yes.setSelected(true);

		imageGrid.fill = GridBagConstraints.HORIZONTAL;
		imageGrid.weightx = 0.0;
		imageGrid.weighty = 0.0;
		imageGrid.gridx = 1;
		// Yes goes in row 1 with an 80-pixel top inset, while no goes in row 0 with a 90-pixel
		// bottom inset, so the no row is drawn above the yes row.
		imageGrid.gridy = 1;
		imageGrid.insets = new Insets(80, 0, 0, 5);
		imageGrid.anchor = GridBagConstraints.FIRST_LINE_END;
		routerPanel.add(yes,imageGrid);
		//yes image
		JLabel yesImage = new JLabel(props.getNls("wsu.wps.APAccessibilityPanel.yes"));
		Font yesFont=new Font("Dialog", Font.PLAIN, 25);
		yesImage.setFont(yesFont);
		yesImage.setIcon(new ImageIcon(getClass().getResource("images/yes.png")));
		imageGrid.fill = GridBagConstraints.HORIZONTAL;
		imageGrid.weightx = 0.5;
		imageGrid.weighty = 0.5;
		imageGrid.gridx = 2;
		imageGrid.gridy = 1;
		imageGrid.insets = new Insets(70, 0, 0, 70);
		imageGrid.anchor = GridBagConstraints.FIRST_LINE_START;
		routerPanel.add(yesImage,imageGrid);
		//no button
		no = new JRadioButton();
		no.addActionListener(this);

		imageGrid.fill = GridBagConstraints.HORIZONTAL;
		imageGrid.weightx = 0.0;
		imageGrid.weighty = 0.0;
		imageGrid.gridx = 1;
		imageGrid.gridy = 0;
		imageGrid.insets = new Insets(0, 0, 90, 5);
		imageGrid.anchor = GridBagConstraints.LAST_LINE_END;
		routerPanel.add(no,imageGrid);
		//no image
		JLabel noImage = new JLabel(props.getNls("wsu.wps.APAccessibilityPanel.no"));
		Font noFont=new Font("Dialog", Font.PLAIN, 25);
		noImage.setFont(noFont);
		noImage.setIcon(new ImageIcon(getClass().getResource("images/no.png")));
		imageGrid.fill = GridBagConstraints.HORIZONTAL;
		imageGrid.weightx = 0.5;
		imageGrid.weighty = 0.5;
		imageGrid.gridx = 2;
		imageGrid.gridy = 0;
		imageGrid.insets = new Insets(0, 0, 80, 70);
		imageGrid.anchor = GridBagConstraints.LAST_LINE_START;
		routerPanel.add(noImage,imageGrid);
		//create a button group and add the radio buttons
		ButtonGroup group = new ButtonGroup();
		group.add(yes);
		group.add(no);

	}


	public void actionPerformed(ActionEvent e) {
		// Any event that is not from yes counts as no. Only yes and no register this listener, so
		// the flag follows the last button clicked.
		if(e.getSource() == yes) selected = true;
		else selected = false;
	}
	public boolean getSelected() {
		return selected;
	}

}
