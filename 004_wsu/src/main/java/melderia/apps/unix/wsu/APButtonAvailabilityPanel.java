/*
 * Builds the yes/no panel shown by APButtonAvailabilityPage: a header across the top and, in the
 * centre, two button images beside a pair of captioned radio buttons. The constructor calls
 * header, image and addbuttons in that order. The order matters because image and addbuttons place
 * components through the shared imageGrid constraints, and each placement changes only some
 * fields. The selected flag starts true to match the preselected yes button, and clicks on either
 * button update it. getSelected reports the flag.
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

public class APButtonAvailabilityPanel extends JPanel implements ActionListener {
	private WsuNls props;
	private boolean selected = true;
	private JPanel routerPanel;   
	/**
	 * Reused for every component in routerPanel. The gridheight of 2 set for the first image is
	 * never reset, so both images, both buttons and both captions span two rows.
	 */
	private GridBagConstraints imageGrid;
	private JRadioButton yes;
	private JRadioButton no;
	public APButtonAvailabilityPanel() {
		props = new WsuNls();
		setLayout(new BorderLayout());
		routerPanel = new JPanel(new GridBagLayout());
		imageGrid = new GridBagConstraints();
		header();
		image();
		addbuttons();

		add(routerPanel,BorderLayout.CENTER);
	}

	public void header() {
		JPanel headerPanel = new JPanel(new GridBagLayout());

		GridBagConstraints headerGrid = new GridBagConstraints();

		JLabel headerLabel = new JLabel(props.getNls("wsu.wps.APButtonAvailabilityPanel.header"));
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

	public void image() {

		JLabel buttonImage1 = new JLabel();
		buttonImage1.setIcon(new ImageIcon(getClass().getResource("images/button1.png")));

		imageGrid.fill = GridBagConstraints.NONE;
		imageGrid.weightx = 0.5;
		imageGrid.weighty = 0.5;
		imageGrid.gridx = 0;
		imageGrid.gridy = 0;
		imageGrid.gridheight = 2;
		imageGrid.insets = new Insets(0, 90, 0, 130);
		imageGrid.anchor = GridBagConstraints.LINE_START;
		routerPanel.add(buttonImage1,imageGrid);



		JLabel buttonImage2 = new JLabel();
		buttonImage2.setIcon(new ImageIcon(getClass().getResource("images/button2.png")));

		imageGrid.fill = GridBagConstraints.NONE;
		imageGrid.weightx = 0.5;
		imageGrid.weighty = 0.5;
		imageGrid.gridx = 0;
		// Both images share the cell at gridx 0, gridy 0 and keep fill NONE with a LINE_START
		// anchor. Their left insets are 90 and 190, so the second image starts 100 pixels further
		// right than the first.
		imageGrid.gridy = 0;
		imageGrid.insets = new Insets(0, 190, 0, 70);
		imageGrid.anchor = GridBagConstraints.LINE_START;
		routerPanel.add(buttonImage2,imageGrid);
	}

	public void addbuttons() {
		yes = new JRadioButton(); 
		yes.addActionListener(this);
		// Preselected to match the initial value of selected. Changing only one of the two leaves
		// getSelected out of step with the screen until the user clicks a button.
		yes.setSelected(true);

		imageGrid.fill = GridBagConstraints.HORIZONTAL;
		imageGrid.weightx = 0.0;
		imageGrid.weighty = 0.0;
		imageGrid.gridx = 1;
		imageGrid.gridy = 1;
		// Yes sits in row 1 with a 60-pixel top inset and its caption has a 50-pixel one. No and
		// its caption sit in row 0 with bottom insets of 90 and 80, so the no row is drawn above
		// the yes row.
		imageGrid.insets = new Insets(60, 0, 0, 5);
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
		imageGrid.insets = new Insets(50, 0, 0, 70);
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
