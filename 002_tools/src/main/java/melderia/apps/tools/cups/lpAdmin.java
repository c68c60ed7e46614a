/*
 * Holds state for running lpadmin: a password set through setPassword, which Cups.setPassword also
 * calls, a plain and a superuser process runner, and the paths of lpadmin and sudo looked up once
 * when the class loads.
 */
package melderia.apps.tools.cups;

import melderia.apps.tools.os.PathFinder;
import melderia.apps.tools.os.ProcessRunner;
import melderia.apps.tools.os.SuProcessRunner;

public class lpAdmin {
    private static String m_password = "";
    private static ProcessRunner guestrunner = new ProcessRunner();
    private static SuProcessRunner runner = new SuProcessRunner();
    private static String m_lpadmin = PathFinder.find("lpadmin");
    private static String m_sudoCmd = PathFinder.find("sudo");
    
    /**
    * Set the password for lpadmin.
    * @param password - The password.
    */
    public static void setPassword(String password) {
        m_password = password;
    }    
}
