/*
 * Maps locale strings, either a language alone or language plus country in lowercase such as
 * "fr_ca", to eight-character code strings. The constructor fills the table and fixes a locale,
 * and interpret() looks that locale up. The lookup tries the full locale first, then its language
 * alone, then English. For example, fr_CA becomes "fr_ca" and yields FRENCH_CANADIAN. de_BE misses
 * "de_be" and falls back to "de", which yields GERMAN_STANDARD. ja_JP misses both "ja_jp" and "ja"
 * and ends at "en", which yields ENGLISH_UNITED_STATES.
 */
package melderia.apps.tools.config;

import java.util.HashMap;
import java.util.Locale;

/**
 * CountryInterpreter
 */
public class CountryInterpreter implements Interpreter {
    /**
     * Keys are always lowercase, so every lookup must lowercase Locale.toString() or getLanguage()
     * first or it will miss.
     */
    private HashMap<String, String> countryList = new HashMap<String, String>();
    /**
     * Locale whose code interpret() returns; a null locale here makes interpret() throw
     * NullPointerException.
     */
    private Locale defaultLocale;
    
    // English Codes
    public static final String ENGLISH_UNITED_STATES = "00000409";
    public static final String ENGLISH_UNITED_KINGDOM = "00000809";
    public static final String ENGLISH_CANADIAN = "00001009";
    public static final String ENGLISH_NEW_ZEALAND = "00001409";
    public static final String ENGLISH_AUSTRALIAN = "00000C09";
    public static final String ENGLISH_SOUTH_AFRICA = "00001C09";
    public static final String ENGLISH_JAMAICA = "00002009";
    public static final String ENGLISH_CARIBBEAN = "00002409";
    public static final String ENGLISH_BELIZE = "00002809";
    
    // Finnish Codes
    public static final String FINNISH = "0000040B";
    
    // French Codes
    public static final String FRENCH_STANDARD = "0000040C";
    public static final String FRENCH_BELGIAN = "0000080C";
    public static final String FRENCH_SWISS = "0000100C";
    public static final String FRENCH_CANADIAN = "00000C0C";
    public static final String FRENCH_LUXEMBOURG = "0000140C";
    
    // German Codes
    public static final String GERMAN_STANDARD = "00000407";
    public static final String GERMAN_SWISS = "00000807";
    public static final String GERMAN_AUSTRIAN = "00000C07";
    public static final String GERMAN_LUXEMBOURG = "00001007";
    public static final String GERMAN_LIECHTENSTEIN = "00001407";
    
    // Greek Codes
    public static final String GREEK ="00000408";
    
    // Italian Codes
    public static final String ITALIAN_STANDARD = "00000410";
    public static final String ITALIAN_SWISS = "00000810";
    
    // Spanish Codes
    public static final String SPANISH_MEXICAN = "0000080A";
    public static final String SPANISH_TRADITIONAL_SORT = "0000040A";
    public static final String SPANISH_MODERN_SORT = "00000C0A";
    public static final String SPANISH_GUATEMALA = "0000100A";
    public static final String SPANISH_COSTA_RICA = "0000140A";
    public static final String SPANISH_PANAMA = "0000180A";
    public static final String SPANISH_DOMINICAN_REPUBLIC = "00001C0A";
    public static final String SPANISH_VENEZUELA = "0000200A";
    public static final String SPANISH_COLOMBIA = "0000240A";
    public static final String SPANISH_PERU = "0000280A";
    public static final String SPANISH_ARGENTINA = "00002C0A";
    public static final String SPANISH_ECUADOR = "0000300A";
    public static final String SPANISH_CHILE = "0000340A";
    public static final String SPANISH_URUGUAY = "0000380A";
    public static final String SPANISH_PARAGUAY = "00003C0A";
    public static final String SPANISH_BOLIVIA = "0000400A";
    public static final String SPANISH_EL_SALVADOR = "0000440A";
    public static final String SPANISH_HONDURAS = "0000480A";
    public static final String SPANISH_NICARAGUA = "00004C0A";
    public static final String SPANISH_PUERTO_RICO = "0000500A";
    
    /**
     * Registers a bare-language key alongside the country keys so a locale with an unlisted
     * country still resolves through its language.
     */
    public CountryInterpreter() {
        // English Codes
        countryList.put("en", ENGLISH_UNITED_STATES);
        countryList.put("en_us", ENGLISH_UNITED_STATES);
        countryList.put("en_gb", ENGLISH_UNITED_KINGDOM);
        countryList.put("en_ca", ENGLISH_CANADIAN);
        countryList.put("en_nz", ENGLISH_NEW_ZEALAND);
        countryList.put("en_au", ENGLISH_AUSTRALIAN);
        countryList.put("en_za", ENGLISH_SOUTH_AFRICA);
        countryList.put("en_jm", ENGLISH_JAMAICA);
        countryList.put("en_bz", ENGLISH_BELIZE);
        
        // Finnish Codes
        countryList.put("fi", FINNISH);
        countryList.put("fi_fi", FINNISH);
        
        // French Codes
        countryList.put("fr", FRENCH_STANDARD);
        countryList.put("fr_fr", FRENCH_STANDARD);
        countryList.put("fr_be", FRENCH_BELGIAN);
        countryList.put("fr_ch", FRENCH_SWISS);
        countryList.put("fr_ca", FRENCH_CANADIAN);
        countryList.put("fr_lu", FRENCH_LUXEMBOURG);
        
        // German Codes
        countryList.put("de", GERMAN_STANDARD);
        countryList.put("de_de", GERMAN_STANDARD);
        countryList.put("de_ch", GERMAN_SWISS);
        countryList.put("de_at", GERMAN_AUSTRIAN);
        countryList.put("de_lu", GERMAN_LUXEMBOURG);
        countryList.put("de_li", GERMAN_LIECHTENSTEIN);
        
        // Greek Codes
        countryList.put("el", GREEK);
        countryList.put("el_gr", GREEK);
        
        // Italian Codes
        countryList.put("it", ITALIAN_STANDARD);
        countryList.put("it_it", ITALIAN_STANDARD);
        countryList.put("it_ch", ITALIAN_SWISS);
        
        // Spanish Codes
        countryList.put("es", SPANISH_MODERN_SORT);
        countryList.put("es_es", SPANISH_TRADITIONAL_SORT);
        countryList.put("es_mx", SPANISH_MEXICAN);
        countryList.put("es_gt", SPANISH_GUATEMALA);
        countryList.put("es_cr", SPANISH_COSTA_RICA);
        countryList.put("es_pa", SPANISH_PANAMA);
        countryList.put("es_do", SPANISH_DOMINICAN_REPUBLIC);
        countryList.put("es_ve", SPANISH_VENEZUELA);
        countryList.put("es_co", SPANISH_COLOMBIA);
        countryList.put("es_pe", SPANISH_PERU);
        countryList.put("es_ar", SPANISH_ARGENTINA);
        countryList.put("es_ec", SPANISH_ECUADOR);
        countryList.put("es_cl", SPANISH_CHILE);
        countryList.put("es_uy", SPANISH_URUGUAY);
        countryList.put("es_py", SPANISH_PARAGUAY);
        countryList.put("es_bo", SPANISH_BOLIVIA);
        countryList.put("es_sv", SPANISH_EL_SALVADOR);
        countryList.put("es_hn", SPANISH_HONDURAS);
        countryList.put("es_ni", SPANISH_NICARAGUA);
        countryList.put("es_pr", SPANISH_PUERTO_RICO);
        
        // Default language
        this.defaultLocale = Locale.getDefault();
    }
    
    /**
     * Calls this() first so the table is filled, then replaces the Locale.getDefault() value that
     * this() stored.
     */
    public CountryInterpreter(Locale defaultLocale) {
        this();
        
        // Default language
        this.defaultLocale = defaultLocale;
    }

    @Override
    public Object interpret() {
        // A locale with a variant, such as "en_US_POSIX", becomes "en_us_posix", misses the first
        // lookup and resolves through its language.
        String country = null;
        
        // Lookup the language identifier that matches the default language
        country = this.countryList.get(defaultLocale.toString().toLowerCase());
        
        // The language-only lookup catches locales whose country has no key of its own, for
        // example "it_sm" resolving to ITALIAN_STANDARD.
        if (country == null) {
            country = this.countryList.get(defaultLocale.getLanguage().toLowerCase());
            
            if (country == null) {
                // Locale.ENGLISH.toString() is "en", which this table always holds, so the result
                // is ENGLISH_UNITED_STATES rather than null.
                country = this.countryList.get(Locale.ENGLISH.toString().toLowerCase());
            }
        }
        
        return country;
    }
    
}
