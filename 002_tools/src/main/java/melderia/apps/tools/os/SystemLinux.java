/*
 * Returns the default JVM locale as text, for example "en_US" for US English.
 */
package melderia.apps.tools.os;

import java.util.Locale;

public class SystemLinux {
    public static String getActiveLanguage(){
        Locale locale = Locale.getDefault();
        return locale.toString();
    }
}
