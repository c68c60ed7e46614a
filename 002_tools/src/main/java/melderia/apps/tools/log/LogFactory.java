package melderia.apps.tools.log;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A logging factory.  It creates a named <code>Logger</code>.
 * <pre>log = LogFactory.getLog("jobs");
 * log.warning("This is a test");
 * </pre>
 * The example above gets a log called jobs. Its records are also written to
 * the file /tmp/.lxkjavalog_jobs.
 * <p>
 * Logging is only enabled if the file /tmp/.enable_lxkjavalog exists when this class is loaded.
 * To turn it on use the following:
 * <code> touch /tmp/.enable_lxkjavalog</code>
 * To turn it off use the following:
 * <code>rm -f /tmp/.enable_lxkjavalog</code>
 */
public class LogFactory {
    private static Level level = Level.OFF;
    private static Logger glog = null;
    
    static {
        File file = new File("/tmp/.enable_lxkjavalog");
        if ( file.exists()  ) {
            level = Level.INFO;
        }
        Logger logger = Logger.getLogger("");
        logger.setLevel(level);
    }
    /**
     * Return a logger with the given name. A file handler using
     * <code>melderia.apps.tools.log.SimpleFilter</code> is added to the root logger to tie the log name to a logging file.
     * @param name The name of the logger.
     * @return logger
     */
    public static Logger getLog(String name) {
        // A new rotating handler, two files of 500000 bytes each in append mode, is added to the
        // root logger on every call, so calling twice with one name writes each record twice.
        Logger logger = Logger.getLogger("");
        try {
            FileHandler fh = new FileHandler("/tmp/.lxkjavalog_"+name, 500000, 2, true);
            fh.setFormatter(new SimplerFormatter());
            // The filter sends only records from the logger with this exact name to this file.
            fh.setFilter( new SimpleFilter(name));
            logger.addHandler(fh);
        } catch (IOException ex) {
            logger.log(Level.SEVERE, null, ex);
        } catch (SecurityException ex) {
            logger.log(Level.SEVERE, null, ex);
        }
        logger = Logger.getLogger(name);
        logger.setLevel(level);
        return logger;
    }
    /**
     * Return the default logger, creating it with the given name if none exists yet.
     * @param name A name for the default logger
     * @return The default logger.
     */
    synchronized public static Logger setDefaultAndGet(String name) {
        // Only the first name used is kept; later names are ignored once glog is set.
        if (glog == null) {
           glog = LogFactory.getLog(name);
        }
        return glog;
    }
    
    /**
     * Return the default logger, creating one called "default" if none exists yet.
     * @return  The default logger.
     */
    public static Logger getDefault() {
        // Not synchronized, unlike setDefaultAndGet, so two threads can both create a default
        // logger.
        if (glog == null ) {
            glog = LogFactory.getLog("default");
        }
        return glog;
    }
}
