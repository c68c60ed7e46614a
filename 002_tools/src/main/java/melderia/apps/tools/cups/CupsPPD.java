package melderia.apps.tools.cups;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CupsPPD {
    private File mPPDFile = null;
    private static final Logger mLogger = Logger.getLogger( CupsPPD.class.getPackage().getName());

    
    public CupsPPD() {
       
    }
    /**
     * Construct a CupsPPD object using a queue name.
     * @param queueName
     */
    public CupsPPD(String queueName) {
          mPPDFile = new File("/etc/cups/ppd/" + queueName + ".ppd");
    }
    
    /**
     * Construct CupsPPD object using an File Object
     * @param ppdFile
     */
    public CupsPPD(File ppdFile) {
        mPPDFile = ppdFile;
    }
 
    /**
     * Search the PPD for a Keyword value
     * @param keyword
     * @return the value of the keyword, or null if it is not found
     */
    public String getAttribute(String keyword) {
        String ret = null;
        
        if (mPPDFile != null) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(mPPDFile));
                String line;            
                // PPD keywords appear as lines like *NickName: "value"; the pattern may also match
                // text inside a longer keyword.
                String pattern = "*" + keyword + ":";
                while ( (line = br.readLine()) != null) {        
                        if (line.contains(pattern)) {
                            // Split at the first colon only, so a value that holds colons, such as
                            // a device ID, stays whole.
                            String[] keyval = line.split(":", 2);
                            // A quoted value that starts with one space has the space and both
                            // quotes removed, e.g. ` "Laser X"` gives `Laser X`; other values are
                            // only trimmed.
                            if ( keyval[1].matches("^\\s\".*\"") ) {
                                ret = keyval[1].substring(2, keyval[1].length()-1);
                            } else {
                                ret = keyval[1].trim();
                            }
                            break;
                        }
                }
                br.close();
            } catch (IOException ex) {
              mLogger.log(Level.SEVERE, ex.toString());
            }
        }
        return ret;
    }
}
