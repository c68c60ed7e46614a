/*
 * Stacks three localized labels, a heading, a subheading and a detail message, in one column of a
 * GridBagLayout panel pinned to the top of a BorderLayout. Each add method reuses the single
 * GridBagConstraints object and resets each field it relies on before adding. GridBagLayout copies
 * the constraints when a component is added, so the reuse does not move earlier labels. The
 * methods place rows 0, 1 and 2 in the order the constructor calls them.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.tools.log.LogFactory;

public class WelcomePanel extends JPanel {

    private WsuNls props;
    private Logger mLogger = LogFactory.getDefault();

    /**
     * Shared by all three add methods, and each one overwrites the fields it needs.
     */
    private GridBagConstraints grid;
    private JPanel pane;

    public WelcomePanel(){

        props = new WsuNls();

        setLayout(new BorderLayout());
        pane = new JPanel(new GridBagLayout());
        grid = new GridBagConstraints();
        
        addheader();
        addsubheader();
        addmessage();
        
        // PAGE_START keeps the block at the top of the panel instead of letting it fill the whole
        // area.
        add(pane, BorderLayout.PAGE_START);
    }

    private void addheader(){

        JLabel welcomeLabel = new JLabel(props.getNls("wsu.welcomePanel.welcome"));
        new Font("Dialog", Font.PLAIN, 18);
        Font derivedFont = welcomeLabel.getFont();
        // The heading is the label's own font enlarged by 5 points, so a 12-point default becomes
        // 17.
        welcomeLabel.setFont(derivedFont.deriveFont((float)derivedFont.getSize()+5));

        //Settings
        grid.fill = GridBagConstraints.HORIZONTAL;
            grid.weightx = 0.5;
            grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 0;
            grid.insets = new Insets(10, 10,0,10);
            grid.anchor = GridBagConstraints.FIRST_LINE_START;

        pane.add(welcomeLabel, grid);
    }

    private void addsubheader(){

        JLabel subLabel = new JLabel(props.getNls("wsu.welcomePanel.subheader"));
        Font derivedFont = subLabel.getFont();
        // The subheading grows by 3 points, so a 12-point default becomes 15, keeping it smaller
        // than the heading.
        subLabel.setFont(derivedFont.deriveFont((float)derivedFont.getSize()+3));

        //Settings
        grid.fill = GridBagConstraints.HORIZONTAL;
            grid.weightx = 0.5;
            grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 1;
            grid.insets = new Insets(10, 10, 0,10);
            grid.anchor = GridBagConstraints.FIRST_LINE_START;

        pane.add(subLabel, grid);
    }

    private void addmessage(){

        JLabel welcomeMessage = new JLabel();
        welcomeMessage.setText(props.getNls("wsu.welcomePanel.details"));
        new Font("Dialog", Font.PLAIN, 8);
        Font derivedFont = welcomeMessage.getFont();
        // Adding 0 keeps the label's default size and only converts it to the float form
        // deriveFont takes.
        welcomeMessage.setFont(derivedFont.deriveFont((float)derivedFont.getSize()+0));
        welcomeMessage.setHorizontalTextPosition(SwingConstants.LEADING);

        //Settings
        grid.fill = GridBagConstraints.HORIZONTAL;
            grid.weightx = 0.5;
            grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 2;
            // A top inset of 30 instead of 10 leaves a wider gap between the subheading and the
            // message.
            grid.insets = new Insets(30,10,10,10);
            grid.anchor = GridBagConstraints.FIRST_LINE_START;

        pane.add(welcomeMessage, grid);        
    }
}
