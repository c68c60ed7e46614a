/*
 * Holds one scanned wireless network's fields and chooses list icons from its signal strength,
 * security and mode. Each icon is loaded from the classpath on its first request and then kept in
 * a field.
 */
package melderia.apps.unix.wsu;

import javax.swing.ImageIcon;

public class Site {

    private final String ssid;
    private final String security;
    private final String strength;
    private final String channel;
    private final String mode;
    private ImageIcon image_strength;
    private ImageIcon image_security;
     
    public Site(String ssid, String strength, String security, String channel, String mode) {
        this.ssid = ssid;
        this.strength = strength;
        this.security = security;
        this.channel = channel;
        this.mode = mode;
       
    }

    public String getSSID() {
        return ssid;
    }

    public String getStrength() {
        return strength;
    }

    public String getSecurity() {
        return security;
    }
    public String getChannel() {
        return channel;
    }
    public String getMode() {
        return mode;
    }

    /**
     * A strength containing a colon counts as 0; any other value must parse as an integer, or
     * parseInt throws. Bands of 20 map to images in reverse order: 45 is below 60 and gives
     * strength3, while 85 gives strength1.
     */
    public ImageIcon getSignalImage() {
    	int signal = 0;
    	
    	if(strength.contains(":"))
    		signal = 0;
    	else
    		signal = Integer.parseInt(strength);
    		
        String signalPath = "";

        if (signal < 20) {
            signalPath = "images/strength5.png";
        } else if (signal < 40) {
            signalPath = "images/strength4.png";
        } else if (signal < 60) {
            signalPath = "images/strength3.png";
        } else if (signal < 80) {
            signalPath = "images/strength2.png";
        } else {
            signalPath = "images/strength1.png";
        }
        
        // Because the icon is cached, the path chosen on the first call is used for every later
        // call.
        if(image_strength == null) 
            image_strength = new ImageIcon(getClass().getResource(signalPath));
         return image_strength;
    }
    public ImageIcon getSecurityImage() {
        String securityPath = "";
        // Only the exact text None counts as open, and any other security value picks a secured
        // icon; any mode other than Managed picks an ad-hoc icon.
        if(security.equals("None"))  {
        	if(mode.equals("Managed"))
        		securityPath = "images/Managed.png";
        	else
        		securityPath = "images/Ad-hoc.png";
        }
        else {
        	if(mode.equals("Managed"))
        		securityPath = "images/Managed-secured.png";
        	else
        		securityPath = "images/Ad-hoc-secured.png";
        }
        
         if(image_security == null) 
            image_security = new ImageIcon(getClass().getResource(securityPath));
         return image_security;
    }
}
