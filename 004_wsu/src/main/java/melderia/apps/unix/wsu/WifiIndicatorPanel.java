/*
 * Lays out a printer image on the left spanning two rows, with green and orange indicator icons
 * stacked in column 1 beside it, plus a localized heading. Everything goes onto the panel's own
 * GridBagLayout through one shared constraints object, and any field a method does not reset
 * carries over from the previous add. For example, addimage sets gridheight to 2 and nothing later
 * resets it, so both icons and the heading are also added with gridheight 2. The images load from
 * the class's package through getResource, and a missing file yields a null URL that makes the
 * ImageIcon constructor throw a NullPointerException.
 */
package melderia.apps.unix.wsu;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WifiIndicatorPanel extends JPanel implements ActionListener {

    private WsuNls props = new WsuNls();

    /**
     * Shared by addimage, addbuttons and addlabel, which the constructor calls in that order;
     * changing that order changes which leftover values each add inherits.
     */
    private GridBagConstraints imageGrid;

    public WifiIndicatorPanel(){

        setLayout(new GridBagLayout());
        imageGrid = new GridBagConstraints();

        addimage();
        addbuttons();
        addlabel();
    }


    public void addlabel(){

        // Unlike the other panels, this sets a fixed 18-point Dialog font instead of deriving one
        // from the label's default.
        JLabel label = new JLabel(props.getNls("wsu.wps.WifiIndicatorPanel.header"));
        Font headerFont = new Font("Dialog", Font.PLAIN, 18);
        label.setFont(headerFont);

        imageGrid.fill = GridBagConstraints.HORIZONTAL;
            imageGrid.weightx = 0;
            // Spanning two columns from cell (0,0), the heading shares its origin with the printer
            // image added earlier.
            imageGrid.gridwidth = 2;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            imageGrid.insets = new Insets(0,30, 0, 0);
            imageGrid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(label, imageGrid);
    
    }

    public void addimage() {

        JLabel printerImage = new JLabel();
        // The path is resolved relative to this class's package on the classpath.
        printerImage.setIcon(new ImageIcon(this.getClass().getResource("images/printerImage.png")));

        //Settings
        imageGrid.fill = GridBagConstraints.NONE;
            imageGrid.weightx = 0.0;
            imageGrid.weighty = 0.0;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            // This value stays in force for every later add on this panel, because no other method
            // sets gridheight.
            imageGrid.gridheight = 2;
            imageGrid.insets = new Insets(40,20,0,0);
            imageGrid.anchor = GridBagConstraints.FIRST_LINE_START;
        add(printerImage, imageGrid);


    }

    public void addbuttons(){

       JLabel greenpause = new JLabel();
       greenpause.setIcon(new ImageIcon(this.getClass().getResource("images/green.png")));
   
        imageGrid.fill = GridBagConstraints.HORIZONTAL;
            imageGrid.weightx = 0;
            imageGrid.weighty = 0;
            imageGrid.gridx = 1;
            imageGrid.gridy = 0;
            // A bottom inset of 130 with a LAST_LINE_END anchor lifts the green icon toward the
            // top of its cell in row 0.
            imageGrid.insets = new Insets(0,10,130,0);
            imageGrid.anchor = GridBagConstraints.LAST_LINE_END;
        add(greenpause, imageGrid);

       JLabel orangepause = new JLabel();
       orangepause.setIcon(new ImageIcon(this.getClass().getResource("images/orange.png")));

        imageGrid.fill = GridBagConstraints.HORIZONTAL;
            imageGrid.weightx = 0;
            imageGrid.weighty = 0;
            imageGrid.gridx = 1;
            imageGrid.gridy = 1;
            // A top inset of 170 with a FIRST_LINE_END anchor pushes the orange icon down within
            // row 1, below the green one.
            imageGrid.insets = new Insets(170,10,0,0);
            imageGrid.anchor = GridBagConstraints.FIRST_LINE_END;
        add(orangepause, imageGrid);

        new Font("Dialog", Font.PLAIN, 8);
    }

    public void actionPerformed(ActionEvent e) {

    }

}
