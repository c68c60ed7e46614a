/*
 * Starts and cancels maintenance or print jobs on a device through native code, loading the
 * library in a static block and building the connection string the same way as the other device
 * classes. The job codes ALIGNMENT through TESTPAGE are the values meant for startPrintEngine, and
 * both constructors throw when the library failed to load.
 */
package melderia.apps.core.device.jni;

import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

public class PrintEngine {
    private static boolean loaded = false;
    private static Logger logger = LogFactory.getDefault();
    
    static {
        try {
            System.loadLibrary("common");
            loaded = true;
        } catch (UnsatisfiedLinkError ex) {
            loaded = false;
            logger.log(Level.SEVERE, ex.getMessage()+": Unable to load shared library");
        } catch (Exception ex) {
            logger.log(Level.SEVERE, ex.getMessage()+": Unable to load shared library");
            loaded = false;
        }
    }
    public static final int ALIGNMENT = 0x01;
    public static final int CLEAN     = 0x02;
    public static final int DEEPCLEAN = 0x03;
    public static final int TESTPAGE  = 0x04;
    private String mConnectionStr = null;

    public PrintEngine(int port) throws Exception {
        // The connection string is stored before the loaded check, but the exception still keeps
        // the object from being returned.
        mConnectionStr = "/dev/usb/lp"+String.valueOf(port);
        if (!loaded) {
            throw new Exception("No library");
        }
    }
	public PrintEngine(String macip) throws Exception {
		mConnectionStr = macip;
		if (!loaded) 
		{
			throw new Exception("No library");
		}
    }
    
    public int startPrintEngine(int job) {
    	
    	logger.severe("Entering printEngine.startPrintEngine");
        // 0 is returned when the library is absent; otherwise the native result for the given job
        // code.
        int ret = 0;
        if(loaded){
                logger.severe("Invoking jniStartPrintEngine");
                ret = jniStartPrintEngine(mConnectionStr, job);
                logger.severe("Done Invoking jniStartPrintEngine");
        }
        logger.severe("Exiting printEngine.startPrintEngine");

        return ret;
    }
    public int doCancelJob() {
        int ret = 0;
        if (loaded) {
            // No connection string is passed to native code, so cancellation is not tied to this
            // object's device here.
            ret = jniCancelPrintEngine();
        }
        return ret;
    }

    private static native int jniStartPrintEngine(String connectionStr, int job);
    private static native int jniCancelPrintEngine();

}
