/*
 * Reads text files into memory once and serves later requests for the same path from a
 * synchronized map held by a single static instance; it also turns a path into a file URL.
 * getDetails checks the cache first and reads the file only on a miss. Failures are logged and
 * give null, and nothing is cached for them, so the next call for that path tries the file again.
 */
package melderia.apps.tools.help;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

/**
 * Returns the cached contents or the URL of a given file.
 */
public class DetailFactory {
    
    private static Logger logger = LogFactory.getLog("tools");
    private static DetailFactory instance = new DetailFactory();
    private Map<String,String> detailsMap = null;
    
    private DetailFactory() {
        detailsMap = Collections.synchronizedMap(new HashMap<String,String>());
    }
            
    public static String getDetails(String file) {
        String ret = null;
        if (instance.detailsMap.containsKey(file)) {
            ret = instance.detailsMap.get(file);
        } else {
            try (FileReader reader = new FileReader(file)) {
                StringBuffer buf = new StringBuffer();
                char[] chunk = new char[256];            
                int count;
                // read returns -1 at end of file, which stops the loop; each chunk of up to 256
                // chars is appended in order.
                while ((count = reader.read(chunk)) > 0) {
                    buf.append(chunk, 0, count);
                }
                ret = buf.toString();
                logger.warning(ret);
                instance.detailsMap.put(file, ret);
            } catch (FileNotFoundException ex) {
                logger.log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
            }
        }
        return ret;
    }
    
    
    /**
     * Builds a file URL with no host, so /tmp/a.txt becomes file:/tmp/a.txt; the file does not
     * have to exist.
     */
    public static URL getURL(String file) {
        URL ret = null;
        try {
            ret =  new URL("file",null, file);
        } catch (MalformedURLException ex) {
            logger.log(Level.SEVERE, null, ex);
        }
        return ret;
    }
    
    
    /**
     * Returns null only when getURL could not build the URL.
     */
    public static String getURLAsString(String file) {
        URL ret = getURL(file);
        if ( ret != null ) {
            return ret.toExternalForm();
        }
        return null;
    }
}
