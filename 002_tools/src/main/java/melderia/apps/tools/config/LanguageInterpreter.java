/*
 * Turns a locale's two-letter language into a Byte id: English 0, French 1, German 2, Italian 3
 * and Spanish 4. Any other language falls back to the English id, so interpret() returns a value
 * for every non-null locale.
 */
package melderia.apps.tools.config;

import java.util.HashMap;
import java.util.Locale;

/**
 * LanguageInterpreter
 */
public class LanguageInterpreter implements Interpreter  {
    /**
     * Autoboxed Byte values are cached, so comparing the result of interpret() with these
     * constants using == works.
     */
    public static final Byte ENGLISH = 0x00;
    public static final Byte FRENCH = 0x01;
    public static final Byte ITALIAN = 0x03;
    public static final Byte GERMAN = 0x02;
    public static final Byte SPANISH = 0x04;

    private HashMap<String, Byte> languageIdentifier = new HashMap<String, Byte>();
    private Locale defaultLocale;

    public LanguageInterpreter() {
        languageIdentifier.put("en", ENGLISH);
        languageIdentifier.put("fr", FRENCH);
        languageIdentifier.put("it", ITALIAN);
        languageIdentifier.put("de", GERMAN);
        languageIdentifier.put("es", SPANISH);

        // Default language
        this.defaultLocale = Locale.getDefault();
    }
    
    public LanguageInterpreter(Locale defaultLocale) {
        this();

        // Default language
        this.defaultLocale = defaultLocale;
    }

    @Override
    public Object interpret() {
        // Lookup the language identifier that matches the default language
        Byte language = languageIdentifier.get(this.defaultLocale.getLanguage());

        if (language == null) {
            // Unknown languages default to English
            language = languageIdentifier.get(Locale.ENGLISH.getLanguage());
        }

        return language;
    }

}
