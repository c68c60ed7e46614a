/*
 * Shows a connection-configuration error: a large header, a detail line, and three mutually
 * exclusive radio choices to verify again, use USB, or continue. Each choice reports a code, 1, 2
 * or 3, to the owning Connecting object through setselected, and the panel keeps no state of its
 * own for them. The constructor must create pane and grid before the add methods run, since all
 * three add their widgets to pane through that shared constraints object. The owner sets the texts
 * afterwards through setHeader and setErrorDetails, and can hide the continue option.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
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

public class ConfigError extends JPanel implements ActionListener {

    private WsuNls props;
    private int selected = 1;
    private Connecting parent;
    private JLabel header;
    private JPanel pane;
    /**
     * One constraints object is reused for every widget, so each add method sets every field it
     * relies on; values left from an earlier call would otherwise leak into the next widget.
     */
    private GridBagConstraints grid;
    private JLabel errordetails;
    private JLabel spacer2;
    private JRadioButton retry;
    private JRadioButton usb;
    private JRadioButton cont;

    public ConfigError(Connecting parent) {
        super();
        
        props = new WsuNls();
        this.parent = parent;
        this.setLayout(new BorderLayout());

        pane = new JPanel(new GridBagLayout());
        grid = new GridBagConstraints();
        addheader();
        adderrordetails();
        addbuttons();
        // PAGE_START keeps the whole grid at the top of the panel, however tall the container
        // becomes.
        this.add(pane, BorderLayout.PAGE_START);
    }

    public void addheader() {
        header = new JLabel();
        Font f = new Font("Dialog", Font.PLAIN, 18);
        // The header is 5 points larger than the default label font; its text stays empty until
        // setHeader is called.
        header.setFont(header.getFont().deriveFont(header.getFont().getSize()+5.0f));
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.weighty = .5;
        grid.gridx = 0;
        grid.gridy = 0;
        grid.insets = new Insets(10, 10, 0, 0);
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        pane.add(header, grid);
    }

    public void adderrordetails() {
        errordetails = new JLabel();
        Font f = new Font("Dialog", Font.PLAIN, 12);
        errordetails.setHorizontalTextPosition(SwingConstants.LEADING);
        // Adding 0 keeps the size unchanged, so the detail text uses the default label font.
        errordetails.setFont(errordetails.getFont().deriveFont(errordetails.getFont().getSize()+0.0f));
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = .5;
        grid.weighty = .5;
        grid.gridx = 0;
        grid.gridy = 1;
        // Row 1 sits under the header with a 20-pixel gap; the text comes from setErrorDetails.
        grid.insets = new Insets(20, 10, 0, 0); //top,left,bottom,right
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        pane.add(errordetails, grid);
    }

    public void addbuttons() {
        Font f = new Font("Dialog", Font.PLAIN, 12);
        
        retry = new JRadioButton(props.getNls("wsu.configError.verify"));
        retry.setFont(retry.getFont().deriveFont(retry.getFont().getSize()+0.0f));
        retry.setMnemonic(KeyEvent.VK_V);
        retry.addActionListener(this);
        // Starts with verify chosen to match code 1. setSelected does not fire an action event, so
        // the parent hears nothing until the user clicks a button.
        retry.setSelected(true);
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = 0.0;
        grid.weighty = 0.0;
        grid.gridx = 0;
        grid.gridy = 2;
        // The 80-pixel top gap separates the choices from the error text, and the 200-pixel left
        // inset indents all three buttons the same way.
        grid.insets = new Insets(80, 200, 0, 0); //top,left,bottom,right
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        pane.add(retry, grid);

        usb = new JRadioButton(props.getNls("wsu.configError.useusb"));
        usb.setFont(usb.getFont().deriveFont(usb.getFont().getSize()+0.0f));
        usb.setMnemonic(KeyEvent.VK_D);
        usb.addActionListener(this);
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = 0.0;
        grid.weighty = 0.0;
        grid.gridx = 0;
        grid.gridy = 3;
        grid.insets = new Insets(20, 200, 0, 0); //top,left,bottom,right
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        pane.add(usb, grid);


        cont = new JRadioButton(props.getNls("wsu.configError.continue"));
        cont.setFont(cont.getFont().deriveFont(cont.getFont().getSize()+0.0f));
        cont.setMnemonic(KeyEvent.VK_C);
        cont.addActionListener(this);
        grid.fill = GridBagConstraints.HORIZONTAL;
        grid.weightx = 0.0;
        grid.weighty = 0.0;
        grid.gridx = 0;
        grid.gridy = 4;
        grid.insets = new Insets(20, 200, 0, 0); //top,left,bottom,right
        grid.anchor = GridBagConstraints.FIRST_LINE_START;
        pane.add(cont, grid);
        
        // Grouping makes the three choices mutually exclusive, so exactly one code is current once
        // the user has clicked.
        ButtonGroup group = new ButtonGroup();
        group.add(retry);
        group.add(usb);
        group.add(cont);
      
    }
    public void hideContinue(){
        // Hiding the button does not clear its selection; if continue was already chosen, the
        // parent keeps code 3.
        cont.setVisible(false);
    }
    
    public void showContinue(){
        cont.setVisible(true);
    }
    public void setHeader(String text) {
        header.setText(text);
    }

    public void setErrorDetails(String text){
        errordetails.setText(text);
    }
    
    public void actionPerformed(ActionEvent e) {
        // Maps the source to a code: verify is 1, USB is 2, and anything else is 3. Only these
        // three buttons register this listener, so the last branch is the continue button.
        if (e.getSource() == retry){
            parent.setselected(1);
        } else if (e.getSource() == usb){
            parent.setselected(2);
        } else {
            parent.setselected(3);
        }
    }
    
    public int getselected(){
            return selected;
    }
}
