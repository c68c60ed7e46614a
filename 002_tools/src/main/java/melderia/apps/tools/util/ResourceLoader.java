package melderia.apps.tools.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

/**
 * The ResourceLoader is intended as a simple and concise way of loading
 * resources from the Classpath.
 */
public class ResourceLoader {
	private static Logger logger = LogFactory.getDefault();
	
	private static ResourceLoader instance = new ResourceLoader();
	
	private URLClassLoader config = null;
	private URLClassLoader localize = null;
	
	private Map<String,ResourceBundle> bundles = Collections.synchronizedMap(new HashMap<String,ResourceBundle>());
	
	/**
	 * Relies on Locator having been initialised first; a null config URL or no localize URLs leave
	 * that loader null.
	 */
	private ResourceLoader() {
		if (Locator.getConfigLoc() != null) {
			URL[] urls = new URL[1];
			urls[0] = Locator.getConfigLoc();
			config = URLClassLoader.newInstance(urls);
		}
		if (Locator.getLocalizeLoc() != null && Locator.getLocalizeLoc().length > 0) {
			localize = URLClassLoader.newInstance(Locator.getLocalizeLoc());
		}
	}
	
	/**
	 * This method forwards the request on to the System resource loader and if
	 * that does not return a resource, then to the config location, followed
	 * by the localize location.
	 * @param name the name of the resource to search and locate
	 * @return a URL for accessing the resource or null if the resource could 
	 * not be found.
	 */
	public static URL getResource(String name) {
		// Class loaders take names without a leading "/".
		name = name.startsWith("/") ? name.substring(1) : name;
		URL url = ClassLoader.getSystemResource(name);
		if (url == null) {
			if (instance.config != null) {
				// findResource searches only that loader's own URLs, not its parents.
				url = instance.config.findResource(name);
			}
		}
		if (url == null && instance.localize != null) {
			url = instance.localize.findResource(name);
		}
		return url;
	}
	
	public static InputStream getResourceAsStream(String name) {
		URL url = getResource(name);
		InputStream is = null;
		if (url != null) {
			try {
				is = url.openStream();
			} catch (IOException ex) {
				is = null;
				logger.warning(ex.getMessage());
			}
		}
		return is;
	}
	
 /**
  * Finds the resource bundle with the give base name and using the 
  * default locale. 
  * @param pathAndBaseName a path wrt to CLASSPATH that contains the basename of the bundle
  * @return the bundle
  */
	public static ResourceBundle getBundle(String pathAndBaseName) {
		return getBundle(pathAndBaseName,Locale.getDefault());
	}
/**************************************************************
 * Finds the resource bundle with the give base name and 
 * locale. The resource bundle is obtained by appending an 
 * underscore and the language code onto the base name and then
 * looking for a properties file with that name, if not found,
 * then the default properties file is used without the 
 * underscore and language code. The search for the properties 
 * files starts with the system class loader, then works up to 
 * config directory, followed by the localize directory. If the 
 * property file is not found then a null will be returned.
 * @param pathAndBaseName
 * @param current
 * @return the bundle
 *****************************************************************/
	public static ResourceBundle getBundle(String pathAndBaseName, Locale current) {
		ResourceBundle ret=null;
		// Cached by base name and language, the part of the locale that chooses the file.
		String key = pathAndBaseName + "_" + current.getLanguage();
		
		if (instance.bundles.containsKey(key)) {
			ret = instance.bundles.get(key);
		} else {
			// Only the language is used, e.g. "msgs" with fr_CA looks for msgs_fr.properties and
			// then msgs.properties.
			String complete = pathAndBaseName +"_" + current.getLanguage() + ".properties";
			URL url = getResource(complete);
			if (url == null) {
				complete = pathAndBaseName +".properties";
				url = getResource(complete);
			}
			if (url != null) {
				logger.warning("loading bundle " + complete);
				// An I/O error returns null and leaves nothing cached, so the next call retries.
				try (InputStream in = url.openStream()) {
					ret = new PropertyResourceBundle(in);
					instance.bundles.put(key, ret);
				} catch (IOException ex) {
					logger.warning(ex.getMessage());
				}			
			}
		}
		return ret;
	}
}
