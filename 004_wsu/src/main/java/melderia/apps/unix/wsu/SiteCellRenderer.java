/*
 * Draws each network row of a JList as a security icon, an SSID and a signal icon, reusing one
 * panel for every row. While painting a selected row it records that row's SSID, channel, mode and
 * security, which callers read back through the getters. Those values therefore reflect the
 * selected row only after the list has painted it.
 */
package melderia.apps.unix.wsu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class SiteCellRenderer 
        extends JPanel 
        implements ListCellRenderer {

    private final static Color HIGHLIGHT_COLOR = new Color(144, 177, 255);

    private JLabel lssid;
    private JLabel lstrength;
    private JLabel lissecured;
    private Dimension ssid_size;
    private String selected_ssid= "";
    private String selected_strength;
    private String selected_security;
    private String selected_channel;
    private String selected_mode;
   
    public SiteCellRenderer() {
        setLayout(new FlowLayout());
        
        Font ssidFont = new Font("Dialog", Font.PLAIN ,12);

        lssid = new JLabel();
        lssid.setFont(ssidFont);
        ssid_size = lssid.getPreferredSize();
        // Widens the SSID label by 350 pixels and heightens it by 28 from its empty preferred
        // size, so every name gets the same fixed width.
        lssid.setPreferredSize(new Dimension(ssid_size.width + 350, ssid_size.height + 28));
        
        lstrength = new JLabel();
        lissecured = new JLabel();
        
        add(lissecured);
        add(lssid);
        add(lstrength);

    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        Site entry = (Site)value;
        String ssid = entry.getSSID();
            
       
       lissecured.setIcon(entry.getSecurityImage());
       lssid.setText(ssid);
       lstrength.setIcon(entry.getSignalImage());

       // == compares object identity, so a row gets the selected look here only when its SSID is
       // the same String object that was recorded earlier.
       if(ssid == selected_ssid) {
    	   isSelected = true;
       }
       
       if (isSelected) {
            setBackground(HIGHLIGHT_COLOR);
            setForeground(Color.white);
            selected_ssid= lssid.getText();
            selected_channel = entry.getChannel();
            selected_mode = entry.getMode();
            selected_security = entry.getSecurity();
            // WPA2 is reported as WPA; every other security value passes through unchanged.
            if (selected_security.equals("WPA2"))
            	selected_security = "WPA";

        } else {
            setBackground(Color.white);
            setForeground(Color.black);
           
        }
        return this;
    }
    public String getSelectedSite(){
    	
    	return selected_ssid;
    }
	
    public String getSelectedSecurity(){
    	
    	return selected_security;
    }
    public String getSelectedChannel(){
    	
    	return selected_channel;
    }
    public String getSelectedMode(){
    	
    	return selected_mode;
    }
    
    /**
     * Changes only the three labels of the shared panel, so every row painted afterward looks
     * disabled until setListEnable is called.
     */
    public void setListDisable() {
    	
    	lissecured.setEnabled(false);
    	lssid.setEnabled(false);
    	lstrength.setEnabled(false);
        	    	
    }
	
    public void setListEnable() {
    	
    	lissecured.setEnabled(true);
    	lssid.setEnabled(true);
    	lstrength.setEnabled(true);
        	    	
    }

}
