/*
 * Form panel for a manually entered network: a header, an SSID text field and a security combo
 * box. The GridBag rows share one constraints object, grid, which addSSID and addSecurity mutate
 * in turn. The constructor must therefore create pane and grid before calling them, and settings
 * such as fill carry over from one call to the next. Combo selections are mapped to a security
 * code in sec through actionPerformed. A key listener re-checks the SSID length on each key
 * release and toggles the wizard's Next button. The page calls securityMode or normalMode to
 * refill the combo before each display.
 */
package melderia.apps.unix.wsu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.MaskFormatter;

import melderia.apps.ui.framework.IWizardService;

public class OtherNetworkPanel extends JPanel implements ActionListener
{

    private WsuNls props = new WsuNls();
    /**
     * Holds one of "None", "WEP", "WPA" or "RADIUS". It changes only when the combo fires an
     * action, so it keeps its old value when the selection is null.
     */
    private String sec = "None";
    private IWizardService page;
    private OtherNetworkPage parent;
    private boolean mIsRadius;

    public OtherNetworkPanel(IWizardService page, OtherNetworkPage parent)
    {
        this.page = page;
        this.parent = parent;
        setLayout(new BorderLayout());
        // pane and grid must exist before the add methods below, which place components into them.
        pane = new JPanel(new GridBagLayout());
        grid = new GridBagConstraints();

        JPanel componentPane = new JPanel(new BorderLayout());
        addheader();
        addSSID();
        addSecurity();
        componentPane.add(pane, BorderLayout.PAGE_START);
        add(componentPane, BorderLayout.CENTER);
    }

    private void addheader()
    {
        JPanel headerPane = new JPanel(new GridBagLayout());
        GridBagConstraints headergrid = new GridBagConstraints();
        // This font is built but the header instead uses its default font enlarged by 5 points.
        Font headlabelFont = new Font("Dialog", Font.PLAIN, 18);
        header = new JLabel();
        header.setText(props.getNls("wsu.otherNetworkPanel.header"));
        header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5f));
        headergrid.fill = GridBagConstraints.HORIZONTAL;
        headergrid.weightx = 0.5;
        headergrid.weighty = 0.5;
        headergrid.gridx = 0;
        headergrid.gridy = 0;
        headergrid.insets = new Insets(10, 10, 0, 0);
        headergrid.anchor = GridBagConstraints.FIRST_LINE_START;
        headerPane.add(header, headergrid);
        add(headerPane, BorderLayout.PAGE_START);
    }

    private void addSSID()
    {

        Font nameFont = new Font("Dialog", Font.PLAIN, 12);
        ssidLabel = new JLabel(props.getNls("wsu.summaryPanel.NetworkName") + " : ");
        ssidLabel.setFont(ssidLabel.getFont().deriveFont(ssidLabel.getFont().getSize() + 0f));
        // NONE set here stays in effect for the security row too, since grid is reused without
        // resetting fill.
        grid.fill = GridBagConstraints.NONE;
        grid.weightx = 0.5;
        grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 0;
        // The large top inset pushes the first row 100 pixels below the header.
        grid.insets = new Insets(100, 10, 10, 10);
        grid.anchor = GridBagConstraints.LINE_END;
        pane.add(ssidLabel, grid);
        JPanel ssidPane = new JPanel(new FlowLayout());
        ssid = new JFormattedTextField();
        ssid.setPreferredSize(new Dimension(180, 24));
        ssid.setFont(nameFont);
        ssid.addKeyListener(keylistener);

        ssidPane.add(ssid);

        Font statusLabelFont = new Font("Dialog", Font.PLAIN, 8);
        ssidstatus = new JLabel("Invalid SSID");
        ssidstatus.setForeground(new Color(255, 0, 0));
        ssidstatus.setFont(ssidstatus.getFont().deriveFont(ssidstatus.getFont().getSize() + 0f));
        ssidPane.add(ssidstatus);
        // Added to the layout but hidden from the start.
        ssidstatus.setVisible(false);
        grid.weightx = 0.5;
        grid.weighty = 0.5;
        grid.gridx = 1;
        grid.gridy = 0;
        grid.insets = new Insets(100, 10, 10, 10);
        grid.anchor = GridBagConstraints.LINE_START;
        pane.add(ssidPane, grid);
    }

    private void addSecurity()
    {
        securityLabel = new JLabel(props.getNls("wsu.otherNetworkPanel.security") + " : ");
        securityLabel.setFont(securityLabel.getFont().deriveFont(securityLabel.getFont().getSize() + 0f));
        grid.weightx = 0.5;
        grid.weighty = 0.5;
        grid.gridx = 0;
        grid.gridy = 1;
        grid.insets = new Insets(10, 10, 10, 10);
        grid.anchor = GridBagConstraints.LINE_END;
        pane.add(securityLabel, grid);

        security = new JComboBox();
        security.addActionListener(this);
        security.setFont(security.getFont().deriveFont(security.getFont().getSize() + 0f));
        security.setPreferredSize(new Dimension(265, 24));

        grid.weightx = 0.5;
        grid.weighty = 0.5;
        grid.gridx = 1;
        grid.gridy = 1;
        grid.insets = new Insets(10, 10, 10, 10);
        grid.anchor = GridBagConstraints.LINE_START;
        pane.add(security, grid);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        JComboBox cb = (JComboBox) e.getSource();
        String selectedItem = (String) cb.getSelectedItem();
        // Selection can be null, for example while removeAllItems empties the list; sec then stays
        // as it was.
        if (selectedItem != null)
        {
            // Matching is by substring of the shown label and in this order. A label containing
            // both WEP and WPA maps to WEP, and anything unmatched maps to None.
            if (selectedItem.contains("WEP"))
            {
                sec = "WEP";
            } else if (selectedItem.contains("WPA"))
            {
                sec = "WPA";
            } else if (selectedItem.contains(props.getNls("wsu.otherNetworPanel.radius")))
            {
                sec = "RADIUS";
            } else
            {
                sec = "None";
            }
        }
    }

    public boolean isRadiusSelected()
    {
        // Compares with == against the literal, which holds here because sec is only ever assigned
        // string literals.
        if (sec == "RADIUS")
        {
            mIsRadius = true;
        }
        else
        {
            mIsRadius = false;
        }
        return mIsRadius;
    }

    public void setSSIDValue(String ssid)
    {
        this.ssid.setText(ssid);
    }

    public String getssidvalue()
    {
        // Trimmed, so a name of only spaces reads as empty and fails checkSSID.
        return ssid.getText().trim();
    }

    public void enableSSID(boolean enable)
    {
        this.ssid.setEnabled(enable);
    }

    public String getsecurityvalue()
    {
        return sec;
    }

    public void ssidsetfocus()
    {
        ssid.requestFocus();
    }

    /**
     * WEP is index 0, WPA 1 and RADIUS 2. Index 2 exists only when the parent is in stand-alone
     * mode, because the RADIUS item is added only then.
     */
    public void securityMode(String ssid, String sec)
    {
        setSSIDValue(ssid);
        enableSSID(true);
        security.removeAllItems();
        security.addItem(props.getNls("wsu.otherNetworPanel.wep"));
        security.addItem(props.getNls("wsu.otherNetworPanel.wpa"));

        if (parent.getStandAloneStatus())
        {
            security.addItem(props.getNls("wsu.otherNetworPanel.radius"));
        }

        // For "On", no branch matches, so the combo keeps the first item added, WEP, which also
        // sets sec to WEP through actionPerformed.
        if (sec.equals("WEP"))
        {
            security.setSelectedIndex(0);
        } else if (sec.equals("WPA"))
        {
            security.setSelectedIndex(1);
        } else if (sec.equals("RADIUS"))
        {
            security.setSelectedIndex(2);
        }
    }

    public void normalMode()
    {
        setSSIDValue("");
        enableSSID(true);
        header.setText(props.getNls("wsu.otherNetworkPanel.header"));
        header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 0f));

        // Here None is listed first, so every index is one higher than in securityMode; for
        // example WPA is index 2 here but 1 there.
        security.removeAllItems();
        security.addItem(props.getNls("wsu.otherNetworPanel.none"));
        security.addItem(props.getNls("wsu.otherNetworPanel.wep"));
        security.addItem(props.getNls("wsu.otherNetworPanel.wpa"));

        if (parent.getStandAloneStatus())
        {
            security.addItem(props.getNls("wsu.otherNetworPanel.radius"));
            security.setFont(security.getFont().deriveFont(security.getFont().getSize() + 0f));
        }
    }

    protected MaskFormatter createFormatter(String mask)
    {
        MaskFormatter formatter = null;
        try
        {
            // A bad mask prints the error and ends the whole process with exit status -1 rather
            // than returning null.
            formatter = new MaskFormatter(mask);
        } catch (ParseException exc)
        {
            System.err.println("formatter is bad: " + exc.getMessage());
            System.exit(-1);
        }

        return formatter;
    }
    KeyAdapter keylistener = new KeyAdapter()
    {

        public void keyReleased(KeyEvent ke)
        {
            // Only the SSID field has this listener, so the source check just confirms it.
            if (ke.getSource() == ssid)
            {
                String essid = new String(ssid.getText().trim());

                if (checkSSID(essid))
                {
                    // Runs on every key release, so Next follows the length check as the user
                    // types or deletes.
                    page.setNextButtonEnable(true);
                } else
                {
                    page.setNextButtonEnable(false);
                }
            }
        }
    };
    private JPanel pane;
    private GridBagConstraints grid;
    private JLabel ssidLabel;
    private JFormattedTextField ssid;
    private JLabel securityLabel;
    private JLabel ssidstatus;
    private JComboBox security;
    private JLabel header;

    public boolean checkSSID(String essid)
    {
        // Accepts 1 to 32 characters inclusive: "home" passes, 32 characters pass, 33 fail, and
        // empty fails. The count is in Java chars, not encoded bytes.
        if (essid.length() > 0 && essid.length() < 33)
        {
            return true;
        }
        return false;
    }
}
