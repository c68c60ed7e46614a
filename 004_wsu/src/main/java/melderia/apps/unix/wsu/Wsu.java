package melderia.apps.unix.wsu;

import java.util.List;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.ProcessRunner;

/**
 * This is the main class which starts the wizard and checks for any existing
 * instance before launching the new one. It does this by running the command
 * "ps -A" and counting the output lines that contain the WSU application name;
 * if more than one is found, the wizard is not launched. It always exits with a status of 0.
 */
public class Wsu{
	
	private static final String[] systemProcesses={"ps","-A"};
	
    /**
     * This method checks for instances and launches the wizard
     * @param arg String array of arguments
     */
    public static void main(String arg[]){
            // The count includes this process itself, which is why only a count above one blocks
            // the launch.
            if (isFirstInstance())
               new WsuWizard();

        // Exits with status 0 whether or not the wizard was shown.
        System.exit(0);
    }
    
    /**
     * This method runs the command "ps -A" to check for list of running
     * processes and looks for the WSU application name on that list
     * @return boolean true if no other instance is found, and false if an instance is found. 
     */
    private static boolean isFirstInstance()
    {
        List<String> outputLines = null;
        boolean instanceFlag = true; //assume that it's the first instance
        ProcessRunner processRunner = new ProcessRunner();                
        // If ps fails or prints nothing, the instance is treated as the first one and the wizard
        // is launched.
        if ((processRunner.run(systemProcesses) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED) &&
                processRunner.hasOutputLines())
        {
            outputLines = processRunner.getOutputLines();
            //were there instances found?
            if (countInstance(outputLines) > 1)
                  instanceFlag = false;
        }
        
        return instanceFlag;
    }
    
    /**
     * This method counts the number of instances found in a list of strings
     * @param lines a list of strings to be looked for instances 
     * @return int integer count of instances found.
     */
    private static int countInstance(List<String> lines)
    {
        int instanceCounter = 0;
         
        for(String line : lines)
        {
            // Plain substring match: any process line containing the application name counts, not
            // only this program.
            if(line.contains(ReleaseConfig.getWsuAppName()))
                ++instanceCounter;
        }
        
        return instanceCounter;
    }
}
