/*
 * Runs the network back-end program found under the driver root's bin directory and keeps its
 * output lines as the list of discovered printers. discover() runs it as the current user after
 * checking that the file exists. discover(password) runs it through SuProcessRunner with that
 * password and does no existence check. Each returns true only when the run completes with output,
 * and then printerList refers to the runner's output list; otherwise the list is left as it was.
 */
package melderia.apps.tools.os;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melderia.apps.tools.config.ReleaseConfig;

public class EthernetPrinterDiscoverer {    
    public List<String> printerList = new ArrayList<String>();
    SuProcessRunner spr = new SuProcessRunner();
    ProcessRunner guestrunner = new ProcessRunner();
    private static String m_prodBasePath = ReleaseConfig.getDriverRootPath();
    
    public boolean discover() {
        // The root path is read again on each call instead of relying on the value taken at class
        // load.
        m_prodBasePath = ReleaseConfig.getDriverRootPath();
        String netbackend = ReleaseConfig.getnetbackend();
        boolean ret = false;
        //set the path of the tool
        String netbackendPath = m_prodBasePath + "bin/" + netbackend;
        if (!new File(netbackendPath).exists() ) {
            System.out.println("missing: "+netbackendPath);
            return false;
        }
        if (guestrunner.run(netbackendPath) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED
                 && guestrunner.hasOutputLines()) {
            printerList = guestrunner.getOutputLines();
            ret = true;
        }
        
       return ret;
    }
    
    public boolean discover(String password) {
        m_prodBasePath = ReleaseConfig.getDriverRootPath();
        String netbackend = ReleaseConfig.getnetbackend();
        boolean ret = false;
        //set the root password
        String rootPassword = password;
        //set the path of the tool
        String netbackendPath = m_prodBasePath + "bin/" + netbackend;
        
        if (spr.run(netbackendPath, rootPassword) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED
                && spr.hasOutputLines()) {
            printerList = spr.getOutputLines();
            ret = true;
        }
        
       return ret;
    }
}
