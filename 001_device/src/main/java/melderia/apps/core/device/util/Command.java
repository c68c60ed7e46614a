package melderia.apps.core.device.util;

import melderia.apps.tools.config.ReleaseConfig;

/**
 * Holds the absolute paths of external helper programs, each built once at class load by appending
 * a path under bin to the driver root path.
 */
public class Command {

	
	/**
	 * The path of the prnutility command
	 */
	public static final String PRINTUTILITY_COMMAND = ReleaseConfig.getDriverRootPath()+"bin/prnutility";

	/**
	 * The path of the lsbrowser command
	 */
	public static final String LSBROWSER_COMMAND = ReleaseConfig.getDriverRootPath()+"bin/.scripts/lsbrowser";
	
	/**
	 * The path of the lspdfviewer command
	 */
	public static final String LSPDFVIEWER_COMMAND = ReleaseConfig.getDriverRootPath()+"bin/.scripts/lspdfviewer";
	    
	private Command() {
		
	}
}
