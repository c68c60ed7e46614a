/*
 * Wraps native printer-management calls for one device connection: reading properties and firmware
 * version, registering or removing host names, flashing firmware and listing supported characters.
 * The static block loads the library and sets loaded, and both constructors throw when it is
 * false, so a constructed object always holds a connection string. That string, either a USB
 * printer device path built from a port number or a caller-supplied IP or MAC string, is passed to
 * each native call except jniAddRemoveHostName and jniGetSupportedCharacters, which take their own
 * arguments.
 */
package melderia.apps.core.device.jni;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

public class HDC {

    private static boolean loaded = false;
    private static Logger logger = LogFactory.getDefault();
    private String mConnectionStr = null;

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

    public HDC(int port) throws Exception {
		if (loaded) {
			// Fixed at construction; e.g. port 0 yields /dev/usb/lp0.
			mConnectionStr = "/dev/usb/lp"+String.valueOf(port);
        } else throw new Exception("No library");
    }

	public HDC(String ipmac) throws Exception {
		if (loaded) {
			mConnectionStr = ipmac;
		} else throw new Exception("No library");
	}

    public int getDeviceProperties() {
		// Unlike the other methods this skips the loaded check, relying on the constructor having
		// thrown when the library was missing.
		return jniGetDeviceProperties(mConnectionStr);
	}

	public String getFWVersion(){
		String ret = null;
		if (loaded){
			ret = jniGetFWVersion(mConnectionStr);
		}
		return ret;
	}

	public int addRemoveHostName(String hostName, int hostNameSize, String pin, String macIP, String hostAddress, int hostNameFlag){
		// 4 is returned unchanged when the library is absent; otherwise the native result is
		// passed through.
		int returnValue = 4;
		if(loaded){
			logger.severe("Invoking jniAddRemoveHostName");
			returnValue = jniAddRemoveHostName(hostName, hostNameSize, pin, macIP, hostAddress, hostNameFlag);
			logger.severe("Done Invoking jniAddRemoveHostName");
		}
		return returnValue;
	}

	/**
	 * Sends a firmware file to the device to be flashed.
	 */
	public int updateFirmware(String filename, String newFWVersion, boolean waitForRestart, boolean simulation){
		// 1 is returned for a missing file or an absent library; otherwise the native result is
		// returned.
		int retValue = 1;
		// Null and empty arguments are rejected with a NullPointerException before any file check,
		// rather than with a return code.
		if(filename == null || newFWVersion == null || filename.isEmpty() || newFWVersion.isEmpty()){
			throw new NullPointerException("Filename or new firmware version is null or empty.");
		} else {
			//The users give us the right things but, what if the file does not exist?
			File f = new File(filename);
			// Existence is checked here so a missing file is logged and reported as 1 without
			// calling native code.
			if(f.exists()){
				if(loaded){
					retValue = jniUpdateFirmware(mConnectionStr, filename, newFWVersion, waitForRestart, simulation);
				} else {
					logger.severe("HDC not loaded!");
				}
			} else {
				logger.severe("Flash file "+filename+", does not exist!");
			}
		}
		return retValue;
	}
  	/**
	 * Sends two firmware files to the device to be flashed.
	 */
	public int updateFirmwares(String halfnetFile, String printerFile, String newFWVersion, boolean waitForRestart, boolean simulation){
		int retValue = 1;
		if(halfnetFile == null || printerFile == null || newFWVersion == null || halfnetFile.isEmpty() || printerFile.isEmpty() || newFWVersion.isEmpty()){
			throw new NullPointerException("Filename or new firmware version is null or empty.");
		} else {
			//The users give us the right things but, what if the file does not exist?
			File fHalfnet = new File(halfnetFile);
			File fPrinter = new File(printerFile);
			// Both files must exist; if either is missing nothing is flashed and the log names
			// both paths.
			if(fHalfnet.exists() && fPrinter.exists()){
				if(loaded){
					retValue = jniUpdateFirmwares(mConnectionStr, halfnetFile, printerFile, newFWVersion, waitForRestart, simulation);
				} else {
					logger.severe("HDC not loaded!");
				}
			} else {
				logger.severe("Flash files "+halfnetFile+" and "+printerFile+", does not exist!");
			}
		}
		return retValue;
	}

	/**
	 * Queries the device named by macIP rather than mConnectionStr; returns null without the
	 * library.
	 */
	public String getSupportedCharacters(String macIP){
		String supportedChars = null;
		if(loaded){
			logger.severe("Invoking jniGetSupportedCharacters");
			supportedChars = jniGetSupportedCharacters(macIP);
			logger.severe("Done Invoking jniGetSupportedCharacters");
		}
		return supportedChars;
	}

    private static native int jniGetDeviceProperties(String connectionStr);
    private static native String jniGetFWVersion(String connectionStr);
    private static native int jniAddRemoveHostName(String hostName, int hostNameSize, String pin, String macIP, String hostAddress, int hostNameFlag);
    private static native int jniUpdateFirmware(String connectionStr, String filename, String newFWVersion, boolean waitForRestart, boolean simulation);
    private static native int jniUpdateFirmwares(String connectionStr, String halfnetFile, String printerFile, String newFWVersion, boolean waitForRestart, boolean simulation);
    private static native String jniGetSupportedCharacters(String macIP);

}
