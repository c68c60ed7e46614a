/*
 * Builds the Wi-Fi protected setup screen. A localized header sits in its own GridBagLayout panel
 * at the top of a BorderLayout, and a router panel fills the centre below it. The router panel's
 * image, timer image and three text lines are all added at grid cell (0,0), so only their insets
 * separate them. The first instruction sits at top inset 120 and the second at 170. The timer
 * image sits at 210 with left inset 70, and its caption at 220 with left inset 150, so the caption
 * lands to the right of the image and slightly lower. The router panel's constraints object is
 * shared, so gridheight 2 and the FIRST_LINE_START anchor set in addImage stay in force for every
 * later add. Every image loads through getResource, and a missing file makes the ImageIcon
 * constructor throw a NullPointerException.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WifiProtectedSetupPanel extends JPanel implements ActionListener {

    private WsuNls props = new WsuNls();
    private JPanel routerPanel;
    /**
     * Used only for the router panel, and its fields carry from one add method to the next.
     */
    private GridBagConstraints imageGrid;

    public WifiProtectedSetupPanel(){

        setLayout(new BorderLayout());
        routerPanel = new JPanel(new GridBagLayout());
        imageGrid = new GridBagConstraints();

        header();
        addImage();
        twoMinutes();
        label1();
        label2();
        label3();


        // CENTER gives the router panel whatever space the header leaves below it.
        add(routerPanel,BorderLayout.CENTER);
    }

    public void header(){

        JPanel headerPanel = new JPanel(new GridBagLayout());
        // The header uses its own local constraints, so it neither changes nor inherits the router
        // panel's settings.
        GridBagConstraints headerGrid = new GridBagConstraints();
        
        JLabel headerLabel = new JLabel(props.getNls("wsu.wps.WifiProtectedSetupPanel.header"));
        Font headerFont = new Font("Dialog", Font.PLAIN, 18);
        headerLabel.setFont(headerFont);

        //settings
        headerGrid.fill = GridBagConstraints.HORIZONTAL;
            headerGrid.weightx = 0.5;
            headerGrid.weighty = 0.5;
            headerGrid.gridx = 0;
            headerGrid.gridy = 0;
            headerGrid.insets = new Insets(20,30, 0, 30);
            headerGrid.anchor = GridBagConstraints.FIRST_LINE_START;
        headerPanel.add(headerLabel, headerGrid);

        // The header panel goes into this panel's PAGE_START region, above the router panel.
        add(headerPanel, BorderLayout.PAGE_START);
    }

    public void addImage(){
        JLabel wpsImage = new JLabel();
        wpsImage.setIcon(new ImageIcon(this.getClass().getResource("images/wpsImage.png")));

        imageGrid.fill = GridBagConstraints.NONE;
            imageGrid.weightx = 0.5;
            imageGrid.weighty = 0.5;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            // No later method resets gridheight or anchor, so every component added after this one
            // also spans two rows and anchors at the first line start.
            imageGrid.gridheight = 2;
            imageGrid.insets = new Insets(40,70,0,0);
            imageGrid.anchor = GridBagConstraints.FIRST_LINE_START;
        routerPanel.add(wpsImage, imageGrid);

    }

    public void label1(){
        JLabel instruction = new JLabel(props.getNls("wsu.wps.WifiProtectedSetupPanel.instruction.1"));

        imageGrid.fill = GridBagConstraints.HORIZONTAL;
            imageGrid.weightx = 0.5;
            imageGrid.weighty = 0.5;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            // Because every component shares cell (0,0), this top inset of 120 is what places the
            // first instruction below the router image.
            imageGrid.insets = new Insets(120,50,0,30);
        routerPanel.add(instruction,imageGrid);

    }

    public void label2(){
        JLabel instruction = new JLabel(props.getNls("wsu.wps.WifiProtectedSetupPanel.instruction.2"));

        imageGrid.fill = GridBagConstraints.HORIZONTAL;
            imageGrid.weightx = 0.5;
            imageGrid.weighty = 0.5;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            // The top inset of 170 puts the second instruction 50 pixels below the first.
            imageGrid.insets = new Insets(170,50,0,30);
        routerPanel.add(instruction,imageGrid);

    }

    /**
     * Adds the 2mins image that label3 captions.
     */
    public void twoMinutes(){
        JLabel timerImage = new JLabel();
        timerImage.setIcon(new ImageIcon(this.getClass().getResource("images/2mins.png")));


        imageGrid.fill = GridBagConstraints.NONE;
            imageGrid.weightx = 0.5;
            imageGrid.weighty = 0.5;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            // The timer image sits at top inset 210 and left inset 70, below both instruction
            // lines.
            imageGrid.insets = new Insets(210,70,0,30);
        routerPanel.add(timerImage,imageGrid);

    }

    public void label3(){
        JLabel timerLabel = new JLabel(props.getNls("wsu.wps.WifiProtectedSetupPanel.twoMinutes"));

        imageGrid.fill = GridBagConstraints.HORIZONTAL;
            imageGrid.weightx = 0.5;
            imageGrid.weighty = 0.5;
            imageGrid.gridx = 0;
            imageGrid.gridy = 0;
            // With left inset 150 against the timer image's 70, and top 220 against its 210, the
            // caption falls to the right of the image and 10 pixels lower.
            imageGrid.insets = new Insets(220,150,0,30);
        routerPanel.add(timerLabel,imageGrid);

    }

    public void actionPerformed(ActionEvent e) {

    }
}
