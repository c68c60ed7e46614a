/*
 * Builds a form that shows a bold header, a detail message and two radio choices of which only one
 * can be on, and records which choice the user picked. The constructor lays out the rows through
 * one shared GridBagConstraints. Callers then fill in the text with setHeader and setErrorDetails
 * and later read the pick through getuseusb. The flag starts false, matching the first button
 * being preselected, and actionPerformed updates it on each click.
 */
package melderia.apps.unix.wsu;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class ErrorPanel extends JPanel implements ActionListener 
{
    private JLabel header;
    /**
     * GridBagLayout copies the constraints at each add, so one object can serve every row as long
     * as each row resets the fields it needs.
     */
    private GridBagConstraints grid;
    
    private JLabel errordetails;
    private JRadioButton retry;
    private JRadioButton usb;
    
    /**
     * Becomes true only when the second radio button is clicked, and stays false if the user keeps
     * the default selection.
     */
    private boolean useusb = false;
    
    private JPanel pane;
    
    //there is a header label, a multiline error message body
    //and the choice buttons below it
    
    public ErrorPanel()
    {
        this.setLayout(new GridBagLayout());
        grid = new GridBagConstraints();
        
        // Each method pins its component to an explicit gridy (0, 1, then 2 to 4), so the order on
        // screen comes from those values rather than from the order of these calls.
        addheader();
        adderrordetails();
        addbuttons();
    }
    
    
    public void addheader()
    {
        // Created with no text, so nothing shows until setHeader is called.
        header = new JLabel(); 
        Font headerFont = new Font("Dialog", Font.BOLD, 18);
        header.setFont(headerFont);
            
                
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.gridx = 0;
        grid.gridy = 0;
        grid.insets = new Insets(10,10,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(header, grid);
    }
    
    public void adderrordetails()
    {
        errordetails = new JLabel();
        Font detailFont = new Font("Dialog", Font.PLAIN, 12);
        errordetails.setHorizontalTextPosition(SwingConstants.LEADING);
        errordetails.setFont(detailFont);
        
        
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.gridx = 0;
        grid.gridy = 1;
        grid.insets = new Insets(20,10,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(errordetails, grid);
    }
    
    public void addbuttons()
    {
        Font sub = new Font("Dialog", Font.PLAIN, 8);
        retry = new JRadioButton("Verify or change settings");
        retry.setMnemonic(KeyEvent.VK_V);
        retry.addActionListener(this);
        retry.setSelected(true);
        
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.gridx = 0;
        grid.gridy = 2;
        // A top inset of 80 and a left inset of 200 push the first choice well below the message
        // and indent it; the second choice uses a top inset of 20 so the pair stays close
        // together.
        grid.insets = new Insets(80,200,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(retry, grid);
        
        usb = new JRadioButton("Don't use wireless networking");
        usb.setMnemonic(KeyEvent.VK_D);
        usb.addActionListener(this);
        
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.gridx = 0;
        grid.gridy = 3;
        grid.insets = new Insets(20,200,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(usb, grid);
        
        // The group allows only one of the two buttons to be selected at a time, which keeps
        // useusb in step with the visible selection.
        ButtonGroup group = new ButtonGroup();
        group.add(retry);
        group.add(usb);
        
        //spacer label that pushes the buttons up
        JLabel done = new JLabel("   ");
        
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.gridx = 0;
        grid.gridy = 4;
        grid.insets = new Insets(100,100,0,0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(done, grid);
    }
    
    
    
    //this sets whatever the header is on the page
    public void setHeader(String text)
    {
        header.setText(text);
    }
    
    //this sets whatever detailed message the user wants to pass
    public void setErrorDetails(String text)
    {
        errordetails.setText(text);
    }
    
    /**
     * Only retry and usb register this listener, so any source other than retry means the second
     * button was clicked.
     */
    public void actionPerformed(ActionEvent event)
    {
        //remember which of the two buttons has been chosen
        if(event.getSource() == retry)
        {
            useusb = false;
        }
        else
        {
            useusb = true;
        }
    }
    
    public boolean getuseusb()
    {
        return useusb;
    }
}
