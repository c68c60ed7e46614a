package melderia.apps.unix.wsu;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Lays out the key and certificate request popups as InstallCACertificatePanel is laid out: a
 * large title at the top of a 665x425 form and, below it, a panel whose rows are placed by their
 * bounds. Texts come from the WSU bundle; a missing key throws MissingResourceException.
 */
final class PopupForm {

    /**
     * Holds only static helpers; no instances are made.
     */
    private PopupForm() {
    }

    /**
     * Gives the form its title and returns the null-layout panel, already added, that holds the
     * rows.
     */
    static JPanel rows(JPanel form, String titleKey) {
        form.setMinimumSize(new java.awt.Dimension(665, 425));
        form.setLayout(new GridBagLayout());

        JLabel title = new JLabel(new WsuNls().getNls(titleKey));
        title.setFont(title.getFont().deriveFont(title.getFont().getSize() + 6f));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The large bottom inset holds the title at the top, leaving room below for the rows.
        gridBagConstraints.insets = new Insets(20, 30, 330, 150);
        form.add(title, gridBagConstraints);

        // With no layout manager, every row needs explicit bounds, which place gives.
        JPanel rows = new JPanel(null);
        // A null-layout panel has no size of its own, so its 600x250 is set here.
        rows.setPreferredSize(new java.awt.Dimension(600, 250));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The rows sit in the title's cell, 0,0, with a 20 pixel top inset; the title's insets
        // keep the two apart.
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        form.add(rows, gridBagConstraints);
        return rows;
    }

    /**
     * Adds a bold label with the text of the bundle key at the given bounds.
     */
    static void label(JPanel rows, String key, int x, int y, int width, int height) {
        JLabel label = new JLabel(new WsuNls().getNls(key));
        place(rows, label, x, y, width, height);
        // Set after place, which makes the font plain; the other order would lose the bold.
        label.setFont(label.getFont().deriveFont(label.getFont().getStyle() | Font.BOLD, 12));
    }

    /**
     * Adds a component in a plain 12 point font at the given bounds.
     */
    static void place(JPanel rows, JComponent component, int x, int y, int width, int height) {
        // Clears bold but keeps any italic.
        component.setFont(component.getFont().deriveFont(component.getFont().getStyle() & ~Font.BOLD, 12));
        rows.add(component);
        component.setBounds(x, y, width, height);
    }
}
