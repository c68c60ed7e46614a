/*
 * Scans the class path once when the class loads, picking out one config jar and any number of
 * localize jars. It exposes their jar: URLs through two static getters.
 */
package melderia.apps.tools.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

public class Locator {
	private static Logger logger = LogFactory.getDefault();
	
	private static Locator instance = new Locator();
	
	private URL config;
	private URL[] localize;
	
	private Locator() {
		ArrayList<URL> list = new ArrayList<URL>();
		StringTokenizer tokenizer = new StringTokenizer(System.getProperty("java.class.path"),File.pathSeparator);
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			// The patterns only match '/'-separated paths, and a later config entry replaces an
			// earlier one.
			if (token.matches("^.*/config.jar$")) {
				try {
					config = new URL("jar:file:" + token + "!/");
				} catch (MalformedURLException ex) {
					config = null;
				}
			} else if (token.matches("^.*/config/build/classes$")) {
				try {
          File f = new File(token);
         	// A build/classes directory maps to the project's dist jar, so
         	// "/w/config/build/classes" becomes "jar:file:/w/config/dist/config.jar!/".
         	f = f.getParentFile().getParentFile();
          token = "jar:file:" + f.getAbsolutePath() + "/dist/config.jar!/";
					config = new URL(token);
				} catch (MalformedURLException ex) {
					config = null;
				}
			} else if (token.matches("^.*/localize.*jar$")) {
				try {
          list.add(new URL("jar:file:" + token + "!/"));
				} catch (MalformedURLException ex) {}
			} else if (token.matches("^.*localize.*/build/classes$")) {
				try {
          File f = new File(token);
         	f = f.getParentFile().getParentFile();
         	// The jar is named after the project directory: "/w/localize-fr/build/classes" gives
         	// "/w/localize-fr/dist/localize-fr.jar".
         	String project = f.getName();
          token = "jar:file:" + f.getAbsolutePath() + "/dist/" + project + ".jar!/";
          list.add(new URL(token));
				} catch (MalformedURLException ex) {}
			}
		}
		// The array may be empty but is not null; config stays null when no entry matched.
		localize = new URL[list.size()];
		localize = list.toArray(localize);
	}
	
	public static URL getConfigLoc() {
		return instance.config;
	}
	
	public static URL[] getLocalizeLoc() {
		return instance.localize;
	}
}
