package melderia.apps.unix.wsu.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The license agreement of an application: its text, and whether the user has accepted it. The
 * acceptance is kept as a small file in the user's home folder, one for each application name.
 */
public class License
{
    private String text;
    private File acceptedFile;

    /**
     * Reads the license text; throws IOException when the file can't be read.
     */
    public License(File file, String appName) throws IOException
    {
        text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // For example, appName "wsu" gives .wsu.license.accepted in the home folder.
        acceptedFile = new File(System.getProperty("user.home"), "." + appName + ".license.accepted");
    }

    /**
     * Builds base_language_COUNTRY.ext for the default locale, e.g. license_en_US.txt.
     */
    public static String makeLocaleFileName(String base, String ext)
    {
        Locale locale = Locale.getDefault();
        // A locale without a country gives e.g. license_en_.txt.
        return base + "_" + locale.getLanguage() + "_" + locale.getCountry() + "." + ext;
    }

    public String getText()
    {
        return text;
    }

    public boolean isPreviouslyAccepted()
    {
        // Only the file's existence counts; its content is never read.
        return acceptedFile.isFile();
    }

    public void setLicenseAsAccepted()
    {
        try
        {
            // An existing file makes this return false, which still counts as accepted; a failure
            // is only printed and leaves isPreviouslyAccepted false.
            acceptedFile.createNewFile();
        }
        catch (IOException ex)
        {
            System.out.println("Unable to record the license acceptance: " + ex.getMessage());
        }
    }
}
