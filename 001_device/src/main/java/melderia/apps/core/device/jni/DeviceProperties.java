/*
 * Reads printer status, printhead and cartridge details, and ink levels through a native library,
 * returning a fixed fallback value whenever the library is absent or the native call reports -1.
 * The static block loads the library once when the class initializes and records the outcome in
 * loaded, which every accessor checks before calling native code. Callers obtain the single
 * instance through getInstance, which asks native code to create its state first. Each typed
 * getter maps its argument to a numeric property id and delegates to getProperty for byte arrays
 * or to getPropertyValue for integers.
 */
package melderia.apps.core.device.jni;

import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;

public class DeviceProperties {
    private static DeviceProperties instance = null;
    /**
     * Set by the static block; false means no native method may be called, so the accessors return
     * their defaults instead.
     */
    private static boolean loaded = false;
    private static Logger logger = LogFactory.getDefault();
    
    static {
        // A link failure is caught rather than propagated, so the class still initializes and
        // getInstance simply returns null.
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

    public static enum Ink {INK_BLACK, INK_CYAN, INK_MAGENTA, INK_YELLOW, INK_CYAN_PHOTO, INK_MAGENTA_PHOTO, INK_YELLOW_PHOTO};

    /**
     * Protected so that instances come from getInstance, which creates the native state before
     * wrapping it.
     */
    protected DeviceProperties() { }

    @Override
    protected void finalize() throws Throwable {
        // Releases the native state that getInstance created, once this instance is garbage
        // collected.
        jniDeleteDeviceProperties();
        super.finalize();
    }

    public static DeviceProperties getInstance() {
        // Creation is attempted only after a successful load; a nonzero native result leaves
        // instance null, so a later call tries again, and without the library this returns null.
        if (loaded && instance == null) {
            int ret = jniCreateDeviceProperties();
            if (ret == 0)
                instance = new DeviceProperties();
            else
                instance = null;
        }
        return instance;
    }
    
    public byte getStatus() {
        byte status = (byte) 0;  // Unknown
        // Only the first byte of the returned array is used; a null or empty array keeps the
        // result at 0.
        byte b[] = getProperty(17);
        if (b != null && b.length > 0){
        	logger.log(Level.INFO, "status = "+b[0]);
        	status = b[0];
        }
        return status;
    }
    
    public byte getPrintheadTech() {
        byte prdTech = (byte) 0;  // Unknown
        byte b[] = getProperty(25);
        if (b != null && b.length > 0){
        	logger.log(Level.INFO, "printheadTech = "+b[0]);
        	prdTech = b[0];
        }
        return prdTech;
    }

    public int getCartId(int slot) {
        // Slots 1 to 4 map to ids spaced 16 apart, e.g. slot 3 gives 304; a native result of -1
        // keeps the 0x20 default.
        int ret = 0x20;  // Unknown
        int id = 0;
        if (slot == 1)
            id = 272;
        else if (slot == 2)
            id = 288;
        else if (slot == 3)
            id = 304;
        else if (slot == 4)
            id = 320;
        int val = getPropertyValue(id);
        if (val != -1){
        	logger.log(Level.INFO, "CartID"+slot+" = "+val);
        	ret = val;
        }
        return ret;
    }
    public int getCartAuthenticity(int slot) {
        int ret = 0x01;  // Unknown
        int id = 0;
        // Same 16-step slot spacing as getCartId, offset by 7, so slot 2 gives 295.
        if (slot == 1)
            id = 279;
        else if (slot == 2)
            id = 295;
        else if (slot == 3)
            id = 311;
        else if (slot == 4)
            id = 327;
        int val = getPropertyValue(id);
        if (val != -1){
        	logger.log(Level.INFO, "Cart_Auth"+slot+" = "+val);
        	ret = val;
        }
        return ret;
    }
    public int getCartEOL(int slot) {
        int ret = 0x01;  // Unknown
        int id = 0;
        // Same slot spacing, offset by 10 from getCartId, so slot 1 gives 282.
        if (slot == 1)
            id = 282;
        else if (slot == 2)
            id = 298;
        else if (slot == 3)
            id = 314;
        else if (slot == 4)
            id = 330;
        int val = getPropertyValue(id);
        if (val != -1){
        	logger.log(Level.INFO, "Cart_EOL"+slot+" = "+val);
        	ret = val;
        }
        return ret;
    }
    public int getCartAlignIndicator(int slot) {
        int ret = 0x00;  // Unknown
        int id = 0;
        // Same slot spacing, offset by 1 from getCartId, so slot 4 gives 321.
        if (slot == 1)
            id = 273;
        else if (slot == 2)
            id = 289;
        else if (slot == 3)
            id = 305;
        else if (slot == 4)
            id = 321;
        int val = getPropertyValue(id);
        if (val != -1){
        	logger.log(Level.INFO, "Cart_AlignIndicator"+slot+" = "+val);
        	ret = val;
        }
        return ret;
    }
    public int getCartPartNum(int slot) {
        int ret = 0x00;  // Unknown
        int id = 0;
        // Same slot spacing, offset by 8 from getCartId, so slot 3 gives 312.
        if (slot == 1)
            id = 280;
        else if (slot == 2)
            id = 296;
        else if (slot == 3)
            id = 312;
        else if (slot == 4)
            id = 328;
        int val = getPropertyValue(id);
        if (val != -1){
        	logger.log(Level.SEVERE, "Cart_PartNum"+slot+" = "+val);
        	ret = val;
        }
        return ret;
    }
    public int getInkPercent(Ink i) {
        // -101 is returned when the native value is -1 or the library is absent.
        int ret = -101;  // invalid percentage
        int id = 0;
        // Inks map to consecutive ids from 1063 in enum order, e.g. INK_YELLOW gives 1066.
        if (i == Ink.INK_BLACK)
            id = 1063;
        else if (i == Ink.INK_CYAN)
            id = 1064;
        else if (i == Ink.INK_MAGENTA)
            id = 1065;
        else if (i == Ink.INK_YELLOW)
            id = 1066;
        else if (i == Ink.INK_CYAN_PHOTO)
            id = 1067;
        else if (i == Ink.INK_MAGENTA_PHOTO)
            id = 1068;
        else if (i == Ink.INK_YELLOW_PHOTO)
            id = 1069;

        int val = getPropertyValue(id);
        if (val != -1){
        	logger.log(Level.SEVERE, "inkPercent_"+i+" = "+val);
        	ret = val;
        }
        return ret;
    }

    /**
     * Returns null without the library; otherwise the native array, which getStatus and
     * getPrintheadTech treat as absent when null or empty.
     */
    public byte[] getProperty(int id) {
        byte[] ret = null;
        if (loaded) {
            ret = jniGetProperty(id);
        }
        return ret;
    }
    public int getPropertyValue(int id) {
        // -1 is both the not-loaded result and the value every typed getter treats as failure, so
        // a native -1 cannot be told apart from a missing library.
        int ret = -1;
        if (loaded) {
            ret = jniGetPropertyValue(id);
        }
        return ret;
    }

    private static native int jniCreateDeviceProperties();
    private static native int jniDeleteDeviceProperties();
    private static native byte[] jniGetProperty(int id);
    private static native int jniGetPropertyValue(int id);
}
