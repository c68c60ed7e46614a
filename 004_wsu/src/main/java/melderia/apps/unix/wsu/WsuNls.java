package melderia.apps.unix.wsu;

import java.util.ResourceBundle;

/**
 * This class is used to get any information from the National Language
 * Support for Software.
 */
public class WsuNls {
    private ResourceBundle props;
    
    /**
     * Constructor for WsuNls
     */
    public WsuNls(){
        // Uses the same localized WSU bundle as the wizard title in WsuFactory.
        props = ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU");
    }
    
    /**
     * A method that returns a string.
     *
     * @param nls a string representing the query
     */
    public String getNls(String nls){
        // Throws MissingResourceException when the key is absent.
        return props.getString(nls);
    }
}
