package melderia.apps.unix.wsu;

import java.util.ResourceBundle;

/**
 * This class is used to get any information from the configuration property
 * file.
 */
public class WsuConfig {
    private ResourceBundle props;
    
    /**
     * Constructor for WsuConfig
     */
    public WsuConfig(){
        // Throws MissingResourceException if the bundle cannot be found.
        props = ResourceBundle.getBundle("melderia/apps/config/wsu");
    }
    
    /**
     * A method that returns a string.
     *
     * @param nls a string representing the query
     */
    public String getString(String nls){
        // Throws MissingResourceException when the key is absent.
        return props.getString(nls);
    }
}
