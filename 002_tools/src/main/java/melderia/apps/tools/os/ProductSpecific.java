/*
 * Answers questions about printer models by looking up ReleaseConfig product configs by friendly
 * name. It also opens product web pages or a launcher script as external processes. Lookups trim
 * the name and fall back to the code "0000000", an empty PPD path or the "Default" config when no
 * config matches. Web pages open in the first browser PathFinder reports, and nothing opens when
 * it reports none.
 */
package melderia.apps.tools.os;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;

public class ProductSpecific {

    private static String m_prodBasePath = ReleaseConfig.getDriverRootPath();

    private static Map<String, String> FriendlyNamesToPPDfileMap = new HashMap<String, String>() {
        {
            put("Lexmark S800 Series", "/usr/local/lexmark/v2/etc/lxS800.ppd");
            put("S800 Series", "/usr/local/lexmark/v2/etc/lxS800.ppd");
            put("S800", "/usr/local/lexmark/v2/etc/lxS800.ppd");
        }
    };
    private static String[] supportedFriendlyNames = new String[]{
        "Lexmark S800 Series",
        "S800 Series",
        "S800"
    };

    private static Map<String, String> friendlyNamesToProductCodes = new HashMap<String, String>() {
        {
            put("Lexmark S800 Series", "4310VW1");
            put("S800 Series", "4310VW1");
            put("S800", "4310VW1");
        }
    };

    /**
     * Returns true for every name.
     */
    public static boolean isSupportedFriendlyName(String friendlyname) {
        return true;
    }

    /**
     * True only when a config exists for the exact, untrimmed name and that config's friendly name
     * equals the name exactly.
     */
    public static boolean isModelNameSupported(String modelName) {
        boolean isSupported = false;
        ProductConfig productConfig = ReleaseConfig.getProductConfig(modelName);
        if (productConfig != null) {
            if (productConfig.getFriendlyName().equals(modelName)) {
                isSupported = true;
            }
        }
        return isSupported;
    }

    /**
     * Looks up the trimmed name, so " ModelX " matches "ModelX"; returns "0000000" when no config
     * is found.
     */
    public static String getProductCode(String friendlymodelname) {
        String szfn = friendlymodelname.trim();
        String productCode = "0000000";
        ProductConfig config = ReleaseConfig.getProductConfig(szfn);
        if (config != null) {
            productCode = config.getProductCode();
        }
        return productCode;
    }

    /**
     * Returns null for a null or empty name, "" when no config matches, and otherwise the config's
     * PPD path as text. A name of only spaces passes the empty check and is looked up as "".
     */
    public static String getProductPPD(String friendlyname) {
        String trimmedName;
        String the_ppd_file;
        if (friendlyname == null || friendlyname.isEmpty()) {
            return null;
        }
        the_ppd_file = "";
        trimmedName = friendlyname.trim();
        ProductConfig config = ReleaseConfig.getProductConfig(trimmedName);
        if (config != null) {
            the_ppd_file = config.getPPDPath().toString();
        }
        return the_ppd_file;
    }

    public static int getLanguageCode() {
        int languageCode = 0;
        SystemLinux.getActiveLanguage();
        return languageCode;
    }

    /**
     * The browser is chosen on the calling thread, while the lookup and launch are deferred to the
     * Swing event thread, so the method returns before the browser starts.
     */
    public static void launchProductHomePage(final String FriendlyModelName) {
        System.out.println("launchProductHomePage");
        final String szFriendlyModelName = FriendlyModelName;
        final String[] browsers = PathFinder.findBrowsers();
        if (browsers == null) {
            return;
        }
        final String browser = browsers[0];

        // The lookup runs on the event thread; the name is trimmed as getProductCode trims it, and
        // with no config for it the Default product's page opens.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                String productCode = "0000000";
                if (szFriendlyModelName != null && !szFriendlyModelName.isEmpty()) {
                    productCode = getProductCode(szFriendlyModelName);
                }
                try {
                    getLanguageCode();
                    String urlString = getProductConfigOrDefault(szFriendlyModelName).getHomePageURL();
                    System.out.println("\n");
                    System.out.println("FriendlyName ==> " + szFriendlyModelName);
                    System.out.println("browser => " + browser);
                    System.out.println("URL == > " + urlString);
                    // The array form of exec passes the URL as one argument with no shell parsing.
                    Runtime.getRuntime().exec(new String[]{browser, urlString});
                } catch (IOException ex) {
                    Logger.getLogger(ProductSpecific.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    /**
     * Runs entirely on the calling thread and opens the Smart Solutions URL in the first browser;
     * when no browser is found it returns before any lookup.
     */
    public static void launchProductSmartSolutions(String friendlyModelName) {
        String newFriendlyModelName = friendlyModelName;
        final String[] browsers = PathFinder.findBrowsers();
        String productCode = "0000000";

        getLanguageCode();
        new ProcessRunner();
        if (browsers == null) {
            return;
        }
        final String browser = browsers[0];
        if (newFriendlyModelName != null && !newFriendlyModelName.isEmpty()) {
            productCode = getProductCode(newFriendlyModelName);
        }
        // As for the home page, a name with no config gets the Default product's page.
        ProductConfig pc = getProductConfigOrDefault(newFriendlyModelName);
        final String urlString = pc.getSmartSolutionsURL();
        final String[] command = {browser, urlString};
        try {
            java.lang.Runtime rt = java.lang.Runtime.getRuntime();
            rt.exec(command);
        } catch (IOException ex) {
            Logger.getLogger(ProductSpecific.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The config of the trimmed friendly name, or the Default product's when none matches or the
     * name is null.
     */
    private static ProductConfig getProductConfigOrDefault(String friendlyname) {
        ProductConfig config = null;
        if (friendlyname != null) {
            config = ReleaseConfig.getProductConfig(friendlyname.trim());
        }
        if (config == null) {
            config = ReleaseConfig.getProductConfig("Default");
        }
        return config;
    }

    /**
     * Reloads the base path on each call, then picks the language and country from the default
     * locale's display country name. "Deutschland" gives "de DE", any name starting with "Espa"
     * gives "es ES", and an unmatched name gives "en US". Returns true once the process starts and
     * false on IOException.
     */
    public static boolean launchLPT() {
        m_prodBasePath = ReleaseConfig.getDriverRootPath();
        final String xPT = m_prodBasePath + ReleaseConfig.getxPT_launcherscript();
        final String the_command;
        Locale locale = Locale.getDefault();
        String language = locale.getDisplayCountry();
        if (language.equals("France")) {
            the_command = xPT + " fr FR";

        } else if (language.equals("Italia")) {
            the_command = xPT + " it IT";

        } else if (language.equals("Deutschland")) {
            the_command = xPT + " de DE";

        } else if (language.startsWith("Espa")) {
            the_command = xPT + " es ES";

        } else {
            the_command = xPT + " en US";

        }
        System.out.println("0xPT:" + the_command);
        try {
            System.out.println("xPT:" + the_command);
            // The script path is passed as one argument, so it may contain spaces; the language
            // and country follow it.
            String[] languageCountry = the_command.substring(xPT.length() + 1).split(" ");
            // Example: for the command ending in " de DE", the substring is "de DE" and the split
            // gives {"de", "DE"}.
            Runtime.getRuntime().exec(new String[] {xPT, languageCountry[0], languageCountry[1]});
            return true;
        } catch (IOException ex) {
            Logger.getLogger(ProductSpecific.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }

    }
}
