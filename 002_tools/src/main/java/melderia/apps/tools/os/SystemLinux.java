package melderia.apps.tools.os;

import java.util.Locale;

public class SystemLinux {
    /**
     * Returns the default locale's string form, e.g. "en_US".
     */
    public static String getActiveLanguage(){
        String szLocale = null;
        Locale locale = Locale.getDefault();
        szLocale = locale.toString();        
        return szLocale;
    }
}
