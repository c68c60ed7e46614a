/*
 * Stacks a localized header and subheader in rows 0 and 1 of a GridBagLayout panel pinned to the
 * top of a BorderLayout. Both labels are enlarged 5 points above their default font. One
 * constraints object is shared by both add methods, and each resets every field it uses before
 * adding, so the reuse does not disturb the first label.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class WirelessNotSupportedPanel extends JPanel {

    private WsuNls props = new WsuNls();
    /**
     * Shared by addheader and addsubheader, which the constructor calls in that order to fill rows
     * 0 and 1.
     */
    private GridBagConstraints grid;
    private JPanel pane;

    public WirelessNotSupportedPanel(){
        setLayout(new BorderLayout());
        pane = new JPanel(new GridBagLayout());
        grid = new GridBagConstraints();

        addheader();
        addsubheader();

        add(pane, BorderLayout.PAGE_START);

    }

    private void addheader(){

        JLabel headerLabel = new JLabel(props.getNls("wsu.wirelessNotSupported.header"));
        new Font("Dialog", Font.PLAIN, 18);
        // The header's default font is enlarged by 5 points, so a 12-point default becomes 17.
        headerLabel.setFont(headerLabel.getFont().deriveFont((float) headerLabel.getFont().getSize()+5));

        //Settings
        grid.fill = GridBagConstraints.HORIZONTAL;
            grid.weightx = 0.5;
            grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 0;
            grid.insets = new Insets(10, 10,0,10);
            grid.anchor = GridBagConstraints.FIRST_LINE_START;

        pane.add(headerLabel, grid);
    }

    private void addsubheader(){

        JLabel subLabel = new JLabel(props.getNls("wsu.wirelessNotSupported.subheader"));
        new Font("Dialog", Font.PLAIN, 12);
        // The subheader also grows by 5 points, so both lines end up the same size, unlike
        // WelcomePanel's +5 and +3.
        subLabel.setFont(subLabel.getFont().deriveFont((float) subLabel.getFont().getSize()+5));

        //Settings
        grid.fill = GridBagConstraints.HORIZONTAL;
            grid.weightx = 0.5;
            grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 1;
            // The subheader keeps the same side insets as the header, with a 10-pixel gap above
            // it.
            grid.insets = new Insets(10, 10, 0,10);
            grid.anchor = GridBagConstraints.FIRST_LINE_START;

        pane.add(subLabel, grid);
    }

}
