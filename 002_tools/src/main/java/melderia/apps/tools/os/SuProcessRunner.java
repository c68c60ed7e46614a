/*
 * Runs commands through a rootme helper in the driver root's bin directory and pipes the password
 * as the first input line through the inherited run. A command runs as rootme -s <bin> -x
 * <command>. The password check leaves out -x and the command and relies on the "<root password
 * accepted>" marker.
 */
package melderia.apps.tools.os;

import melderia.apps.tools.config.ReleaseConfig;

public class SuProcessRunner extends ProcessRunner{
    private String[] the_command = new String[5];
    private String[] the_check_command = new String[3];
    private static String m_prodBasePath = ReleaseConfig.getDriverRootPath();

    public SuProcessRunner(){
        super();
        m_prodBasePath = ReleaseConfig.getDriverRootPath();
        the_command[0] = m_prodBasePath + "bin/rootme";
        the_command[1] = "-s";
        the_command[2] = m_prodBasePath + "bin";
        the_command[3] = "-x";
        
        the_check_command[0] = m_prodBasePath + "bin/rootme";
        the_check_command[1] = "-s";
        the_check_command[2] = m_prodBasePath + "bin";
    }
    
    /**
     * The command string is passed as a single argument and is not split into words here; slot 4
     * is overwritten on each call.
     */
    public ProcessRunner.ProcessStatus run(String szCommandString, String szPassword){
        the_command[4] = szCommandString;
        m_szPipeLoad = szPassword;
        return run(the_command);
    }
    
    public boolean isRootPassword(String password){
        // Cleared first because ProcessRunner only ever sets the flag; true requires a completed
        // run in which the marker line appeared.
        m_brootness=false;
        m_szPipeLoad = password;
        ProcessRunner.ProcessStatus status = run(the_check_command);
        if(status == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED){
            if(m_brootness){
                return true;
            }
        }
        return false;
    }
}
