/*
 * Queries the CUPS print system through its lpstat tool to list printer queues, check whether a
 * queue exists and tell whether a queue's device is reached over the network or over USB. Each
 * query starts a fresh ProcessRunner and parses its output lines. getConnectionType goes through
 * getDeviceURI, which stores its result in the shared static deviceURI.
 */
package melderia.apps.tools.cups;

import java.util.Scanner;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.PathFinder;
import melderia.apps.tools.os.ProcessRunner;
import melderia.apps.tools.os.SuProcessRunner;

public class Cups {
    private static SuProcessRunner runner = new SuProcessRunner();
    private static String m_password = "";
    private static final String m_prodBasePath = ReleaseConfig.getDriverRootPath();
    /**
     * Holds the URI line of the queue most recently queried; getDeviceURI writes it and
     * getConnectionType reads it back.
     */
    private static String deviceURI = null;
    private static String NETWORK_ADAPTER   = "Network";
    private static String USB_ADAPTER       = "USB";
    private static String UNDEFINED         = "UNDEFINED";
                                             
   
    /**
     * Also hands the same password to lpAdmin, so both classes hold the same value.
     */
    public static void setPassword(String password) {
        m_password = password;
        lpAdmin.setPassword(password);    
    }
    
    private Cups() {
    }

    /**
     * Returns true only on an exact, case-sensitive match against a name from
     * getAllPrinterQueueNames. Null or empty slots in that array are skipped, and a null list
     * (lpstat missing or failing) gives false.
     */
    public static boolean isQueueNameExisting(String queueName) {
       boolean b = false;
       String[] list = getAllPrinterQueueNames();
       if (list != null) {
            for (String s : list) {
                 System.out.println("PRINTER QUEUE --> "+s);
                 if (s != null && !s.isEmpty() && s.equals(queueName)) {
                     b = true;
                     break;
                 }
            }
       }       
       return b;
    }
        
    /**
     * Runs lpstat -p and takes the second space-separated word of each line with more than three
     * words, so a line like "printer office is idle." yields office. The array is sized to the
     * total line count, so skipped lines leave null slots at the end. Returns null when lpstat is
     * not found, the run does not complete or it prints nothing.
     */
    public static String[] getAllPrinterQueueNames() {
        String lpstat = PathFinder.find("lpstat");
        if (lpstat == null) {
            return null;
        }
        String[] list = null;                
        ProcessRunner r = new ProcessRunner();
        if (r.run(lpstat, "-p") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines()) {
            list = new String[r.getOutputLines().size()];
            int i = 0;
            for (String line : r.getOutputLines()) {
                 String[] parseitems = line.split(" ");
                 if (parseitems.length > 3) { 
                    String queue = parseitems[1];
                    if (queue != null && !queue.isEmpty()) {
                        list[i] = queue;
                        i++;
                    }
                }
            }
        }
        else {
           return null;
        }
        return list;
    }
    
    public static boolean isLastCommandSucceeded() {
        String outputline = null;
        String szLastCommandStatus = null;
        ProcessRunner r = new ProcessRunner();
        if (r.run("echo", "$?") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines()) {
            for (String s : r.getOutputLines()) {
                if (s != null && !s.isEmpty()) {
                    outputline = s;
                    System.out.println("outputline ==> "+outputline);
                    szLastCommandStatus = outputline.trim();
                    System.out.println("szLastCommandStatus ==> "+szLastCommandStatus);
                }
           }
        }
        return true;   
    }
        
    /**
     * A valid name starts with an ASCII letter and continues with letters, digits or underscores.
     * Q1_a passes, 1Q fails at its first character and a-b fails at the hyphen; null or empty
     * gives false.
     */
    public static boolean isvalidqueuename(String q) {
       boolean b = true;
       if (q == null || q.isEmpty()) {
          b = false;
       }
       else {
           for (int i = 0; i < q.length(); i++) {
	        char ch = q.charAt(i);
	        if (i == 0 && !((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))) {
		       b = false;  // can be character only
		       break;
	        }      
	        else if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || (ch == '_'))) {
                       b = false;
	               break;
                } 
           }
       }
       return b;
    }
        
    public static String getConnectionType(String queuename) {
        deviceURI = getDeviceURI(queuename);
        Scanner scanner = new Scanner(deviceURI);
        String connectionType = null;
        String netFinding = null;
        String usbFinding = null;
        try {
          netFinding = scanner.findInLine("net://");
          usbFinding = scanner.findInLine("usb://");
          if (null != netFinding) {
        	  connectionType = NETWORK_ADAPTER;
          } else if (null != usbFinding) {
        	  connectionType = USB_ADAPTER;
          }   
        } catch(Exception ex) {
        	ex.printStackTrace();
        }
        return connectionType;
    }
    
    /**
     * Runs lpstat -v for the queue and keeps the last non-empty output line as the result. When
     * the run does not complete or prints nothing, the result is UNDEFINED.
     */
    private static String getDeviceURI(String queuename) {
        ProcessRunner r = new ProcessRunner();
        String lpStatHome=PathFinder.find("lpstat");
        if (r.run(lpStatHome, "-v", queuename) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && r.hasOutputLines()) {
            String[] list = new String[r.getOutputLines().size()];
            int i = 0;
            for (String queue : r.getOutputLines()) {            
                if (!queue.isEmpty()) {                             
                	 list[i] = queue;
                	 deviceURI = list[i];
                	 i++;                  
                }              
            }
        } else {
        	deviceURI = UNDEFINED;
        }
        return deviceURI;
    }        
}
