package melderia.apps.unix.wsu;

import java.io.File;
import java.util.logging.Logger;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.unix.wsu.util.License;

/**
 * Retrieves the end-user license agreement (EULA) for the application.
 *
 */
public class LicenseRetriever
{
    // standard logger
    private static Logger mLogger = LogFactory.getDefault();

    /**
     * @return license or null
     */
    public static License getLicense()
    {
        License license = null;
        try
        {
            // Builds a locale-specific name such as license_en_US.txt.
            String licenseFilename = License.makeLocaleFileName("license", "txt");

            // Resulting path is readme path + locale folder + file name, e.g.
            // readme/en_US/license_en_US.txt.
            File licenseFile = new File(ReleaseConfig.getReadMePath() + 
                                        getFolderName(licenseFilename) +
                                        licenseFilename);
            license = new License(licenseFile, "wsu");
        }
        catch (Exception e)
        {
            mLogger.warning("Error getting license text: " + e);
        }
        return license;
    }

    /**
     * Skips the first 8 characters, the length of "license_", and keeps up to the first dot.
     */
    private static String getFolderName(String licenseFile)
    {
        //the license folder get the folder name from the license file name
        //for example, the license file is (license_en_US.txt) that means the
        //the folder is (en_US)
        String folderName = licenseFile.substring(8,licenseFile.indexOf(".")) + "/";
        return folderName;
    }
}
