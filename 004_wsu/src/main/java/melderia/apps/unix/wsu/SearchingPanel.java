/*
 * Shows a running busy indicator above a localized searching message, stacked in one centered
 * column of a GridBagLayout.
 */
package melderia.apps.unix.wsu;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SearchingPanel extends JPanel {
	private WsuNls props;
	private long it = 0L;
	private JLabel search;

	private GridBagConstraints grid;
	
	public SearchingPanel(){
		props = new WsuNls();
		this.setLayout(new GridBagLayout());
		// Both add methods share one constraints object; GridBagLayout copies constraints when a
		// component is added, so setting gridy for the next row leaves earlier rows in place.
		grid = new GridBagConstraints();   
		addbusylabel();
		addSearchingLabel();
	}

	public void addbusylabel(){
		BusyLabel busylabel = new BusyLabel();
		busylabel.start();

		grid.weightx = 0.5;
		grid.gridx = 0;
		grid.gridy = 0;

		grid.anchor = GridBagConstraints.CENTER;
		add(busylabel,grid);
	}

	
	
	public void addSearchingLabel()  {
		search = new JLabel(props.getNls("wsu.searchingPanel.search"));

		search.setHorizontalAlignment(JLabel.CENTER);

		grid.weightx = 0.5;
		grid.gridx = 0;
		grid.gridy = 1;

		grid.anchor = GridBagConstraints.CENTER;
		add(search,grid);
	}

}
