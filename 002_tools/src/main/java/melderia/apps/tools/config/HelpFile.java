/*
 * Builds the path of a help file localized by language: the root path, a slash if needed, the
 * default locale's lowercase language, then the file name. The path is computed on first request
 * and cached.
 */
package melderia.apps.tools.config;

import java.util.Locale;

/**
 * HelpFile
 */
public class HelpFile {
	private String name="";
	private String helpFile="";
	private String helpRootPath="";
	private String helpFileFullPath="";

	/**
	 * An empty root is rejected with an Exception, and a null root fails on isEmpty().
	 */
	public HelpFile(String helpRootPath) throws Exception {
		if (!helpRootPath.isEmpty()) {
			this.helpRootPath=helpRootPath;
		} else {
			throw new Exception("Invalid Argument");
		}
	}

	public void setName(String name) {
		this.name=name;
	}

	public String getName() {
		return (name);
	}

	public void setHelpFile(String helpFile) {
		this.helpFile=helpFile;
	}

	public String getHelpFile() {
		return (helpFile);
	}

	public String getHelpRootPath() {
		return helpRootPath;
	}

	public String getHelpFileFullPath() {
		StringBuffer fullPath = new StringBuffer();

		// Once cached, later setHelpFile() calls or locale changes no longer alter the path; with
		// root "/opt/h", file "a.html" and French, the result is "/opt/h/fr/a.html".
		if (helpFileFullPath.isEmpty()) {
			fullPath.append(helpRootPath);
			if (!helpRootPath.endsWith("/")) {
				fullPath.append("/");
			}
			fullPath.append(Locale.getDefault().getLanguage().toLowerCase());
			fullPath.append("/");
			fullPath.append(helpFile);
			helpFileFullPath=fullPath.toString();
		}

		return (helpFileFullPath);
	}
}
