/*
 * Shows a busy animation with a header while a one-second Swing timer counts ticks. After the 32nd
 * tick, or when called directly, it swaps in a wifi indicator with two exclusive radio buttons.
 * The selected flag follows whichever button was clicked last. back and resetIt return the panel
 * to its waiting state, and the owning page calls timerStart.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.Timer;

import melderia.apps.ui.framework.IWizardService;

public class PrinterConnectPanel extends JPanel implements ActionListener
{
	private WsuNls props = null;
	private IWizardService session;
	private long it = 0;
	/**
	 * Ticks arrive in actionPerformed on the Swing event thread, with the timer itself as the
	 * source.
	 */
	Timer t = new Timer(1000, this);
	/**
	 * Starts true to match green being preselected.
	 */
	private boolean selected = true;
	
	public PrinterConnectPanel(IWizardService session)
	{
		this.session = session;
		props = new WsuNls();
		
	    setLayout(new BorderLayout());
		
		// Kept hidden until displayWifiIndicator, and sits in the same cell as the busy label.
		wifiindicatorpanel = new WifiIndicatorPanel();
		wifiindicatorpanel.setVisible(false);
	
		
		routerPanel  = new JPanel(new GridBagLayout());
		imageGrid = new GridBagConstraints();
		
		
		// Call order matters because all three methods share imageGrid. Settings a later method
		// does not reset carry into it, such as gridheight 2 from busyImage and horizontal fill
		// with zero weights from button.
		busyImage();
		button();
		addlabel();
		
    	add(routerPanel,BorderLayout.CENTER);
 
	}
	
	public void addlabel()
	{
		label  = new JLabel(props.getNls("wsu.wps.PrinterConnectPanel.header"));
        imageGrid.gridx = 0;
        imageGrid.gridy = 0;
        imageGrid.insets = new Insets(120, 250, 0, 0);
        imageGrid.anchor = GridBagConstraints.PAGE_START;
        routerPanel.add(label,imageGrid);
      
	}
	
	
	public void busyImage()
	{

		busylabel = new BusyLabel();
		busylabel.start();
        imageGrid.weightx = 0.5;
        imageGrid.weighty = 0.5;
        imageGrid.gridheight = 2;
        imageGrid.gridx = 0;
        imageGrid.gridy = 0;
        imageGrid.anchor = GridBagConstraints.CENTER;
        routerPanel.add(busylabel, imageGrid);
        // Both components share one cell. Only one of them is made visible at a time.
        routerPanel.add(wifiindicatorpanel, imageGrid);
	}
	
	public void button()
	{
      green = new JRadioButton(props.getNls("wsu.wps.WifiIndicatorPanel.green"));
      Font greenFont = new Font("Dialog", Font.PLAIN, 18);
      green.setFont(greenFont);
      green.addActionListener(this);
      green.setSelected(true);
      imageGrid.fill = GridBagConstraints.HORIZONTAL;
      imageGrid.weightx = 0;
      imageGrid.weighty = 0;
      imageGrid.gridx = 2;
      imageGrid.gridy = 0;
      imageGrid.insets = new Insets(0, 20, 167, 100);
      imageGrid.anchor = GridBagConstraints.LAST_LINE_START;
      routerPanel.add(green, imageGrid);
      
      orange = new JRadioButton(props.getNls("wsu.wps.WifiIndicatorPanel.orange"));
      Font orangeFont = new Font("Dialog", Font.PLAIN, 18);
      orange.setFont(orangeFont);
      orange.addActionListener(this);
      orange.setSelected(false);
      imageGrid.fill = GridBagConstraints.HORIZONTAL;
      imageGrid.weightx = 0;
      imageGrid.weighty = 0;
      imageGrid.gridx = 2;
      imageGrid.gridy = 1;
      imageGrid.insets = new Insets(207, 20, 0, 100);
      imageGrid.anchor = GridBagConstraints.FIRST_LINE_START;
      routerPanel.add(orange, imageGrid);
      
      // The group makes green and orange exclusive, so clicking one clears the other.
      ButtonGroup group = new ButtonGroup();
      group.add(green);
      group.add(orange);
      
      // Buttons stay hidden until the indicator appears. The session buttons enabled here are
      // disabled again by the page when it activates.
      green.setVisible(false);
      orange.setVisible(false);
	  session.setBackButtonEnable(true);
      session.setNextButtonEnable(true);
      session.setHelpButtonEnable(true);

	}

	
	public void resetIt()
	{
		it = 0;
	}
	
	public void displayWifiIndicator()
	{
		busylabel.setVisible(false);
		label.setVisible(false);
		green.setVisible(true);
		orange.setVisible(true);
		wifiindicatorpanel.setVisible(true);
		session.setBackButtonEnable(true);
	    session.setNextButtonEnable(true);
	    session.setHelpButtonEnable(true);
	    // Stopping the timer ends further ticks. The count keeps its value until resetIt.
	    t.stop();
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if( e.getSource() == green)
		{
			selected = true;
		}
		else if( e.getSource() == orange)
		{
			selected = false;
		}
		// The counter is checked before it is incremented. The tick that finds it at 0 raises it
		// to 1, so the check first passes on the 32nd tick, when it is 31.
		if (e.getSource() == t)
		{			
			if(it > 30)
			{
				displayWifiIndicator();
			}
			it++;
		}
	}
	
	/**
	 * Restores the busy view and disables all wizard buttons, mirroring displayWifiIndicator.
	 */
	public void back()
	{
		busylabel.setVisible(true);
		label.setVisible(true);
		green.setVisible(false);
		orange.setVisible(false);
		wifiindicatorpanel.setVisible(false);
		session.setBackButtonEnable(false);
		session.setNextButtonEnable(false);
	    session.setHelpButtonEnable(false);
	}
	
	public void timerStart()
	{
		t.start();
	}
	
	public boolean getSelected()
	{
		return selected;
	}
	
	   private WifiIndicatorPanel wifiindicatorpanel;
	   private BusyLabel busylabel;
	   private JLabel label;
	   private JRadioButton green;
	   private JRadioButton orange;
	   
	   private JPanel routerPanel;
	   private GridBagConstraints imageGrid;
	
}
