/*
 * Locates programs and installed browsers by running shell commands. All calls share one static
 * ProcessRunner and one static output list. find takes the first path whereis reports for a
 * program name. findBrowsers runs the driver's lsbrowser script and keeps the paths that exist.
 */
package melderia.apps.tools.os;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melderia.apps.tools.config.ReleaseConfig;

public class PathFinder {

	private static List<String> szProcessOutputLines = new ArrayList<String>();
	private static ProcessRunner runner = new ProcessRunner();
	private static String m_prodBasePath = ReleaseConfig.getDriverRootPath();
	
	/*
	 * This will use the 'whereis' linux command to find the path
	 * */
	public static String find(String program)
	{
		String [] paths;
		String szCommand = "whereis " + program;
		String [] pathList;
		// Without clearing, a failed run would fall through to the previous call's lines.
		szProcessOutputLines.clear();
		
		if (runner.run("whereis", program) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
			 runner.hasOutputLines())
		{
			szProcessOutputLines = runner.getOutputLines();
		} 
		// When whereis fails the list stays empty and no path is found.
		if (szProcessOutputLines.isEmpty())
		{
			return null;
		}
		String szResult = szProcessOutputLines.get(0);
		// whereis prints the name with a colon, then each location, so index 1 is the first
		// location. "lpstat: /usr/bin/lpstat ..." gives "/usr/bin/lpstat"; a name alone gives
		// null.
		paths = szResult.split(" ");
		if (paths.length > 1)
		{
			pathList = new String[paths.length];
			
			for (int i = 0; i < paths.length; i++)
			{
				pathList[i] = paths [i];
			} 
			return pathList[1];	
		}	
		return null;
	}
	// find the installed browsers and return their paths.

	public static String[] findBrowsers()
	{

		// The driver root is read again on each call instead of relying on the value taken at
		// class load.
		m_prodBasePath = ReleaseConfig.getDriverRootPath();
		String []browsers= null;
	
		String lsbrowser_cmd = m_prodBasePath + "bin/.scripts/lsbrowser";

		if (runner.run(lsbrowser_cmd,"-l") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && runner.hasOutputLines())
		{
			// The array is sized to every output line, so slots for missing files or skipped
			// entries stay null at the end. Null is returned when the script fails or prints
			// nothing.
			browsers = new String[runner.getOutputLines().size()];
			int i = 0;
			for(String s: runner.getOutputLines())
			{
				if(new File(s).exists())
				{
					System.out.println("BROWSER --> " + s);
					
					// konqueror is skipped
					if (s.contains("konqueror"))
						continue;
					browsers[i]=s;
					i++;			
				}
			}
		}
		return browsers;
	}
}
