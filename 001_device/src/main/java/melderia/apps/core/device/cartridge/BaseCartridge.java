package melderia.apps.core.device.cartridge;

import melderia.apps.core.device.util.PrinterInfoDefines;

/**
 * BaseCartridge Interface that represents A base functionality for all
 * ditital cartridges.
 */
public interface BaseCartridge {
	
    /**
     * Initialize the cartridge with the given data
     * @param cartridgeIDVal ID if cartridge, used to access other props
     * @param authenticityVal authenticity value
     * @param inkLevelVal ink level value
     * @param cartPYGval  1 if PYG, any other value if not
     * @param alignmentVal 0 if alignment not required, non-zero if required
     */
	public abstract void initialize(int cartridgeIDVal,
				 					byte authenticityVal, 
				 					byte inkLevelVal,
				 					byte cartPYGval, 
				 					byte alignmentVal);

	/**
	 * set missing prop
	 * @param missingFlag
	 */
	public abstract void setMissing(boolean missingFlag);
	
	/**
	 * set valid prop
	 * @param validFlag
	 */
	public abstract void setValid(boolean validFlag);
	
	/**
	 * Alignment is stored as a raw byte; only zero means not required, as isAlignRequired reads
	 * it.
	 */
	public abstract void setAlignRequired(byte alignementValue);
	public abstract void setAuthenticity(byte authenticityValue);
	public abstract void setInkLevel(byte inkLevelValue);
	public abstract void setCartridgeID(int cartridgeIDValue);
	
	/**
	 *  set part number for this cartridge
	 * @param partNumberValue
	 */
	public abstract void setPartNumber(byte partNumberValue);
	
	
	/**
	 * set cartPYG
	 * @param pygValue
	 */
	public abstract void setPyg(byte pygValue);
	
	
	/**
	 * Yield also marks cartridge size, and subclasses may derive the part number from it.
	 */
	public abstract void setYield(byte yieldValue);

	/**
	 * 
	 * @param cartName
	 */
	public abstract void setName(PrinterInfoDefines.cartridgeName cartName);

	// Inquiry
	
	
	/**
	 * determines if cart missing
	 * @return boolean true if missing
	 */
	public abstract boolean isMissing();

	/**
	 * Validity and missing state are set together by initialize from the cartridge ID.
	 */
	public abstract boolean isValid();
	public abstract boolean isAlignRequired();
	/**
	 * True only when the stored PYG byte is exactly 1; any other value means not PYG.
	 */
	public abstract boolean isCartPYG();
	public abstract byte getAuthenticity();
	public abstract byte getAlignment();
	public abstract byte getInkLevel();
	public abstract int getCartridgeID();
	public abstract byte getPartNumber();
	public abstract byte getPYG();
	public abstract byte getYield();
	
	/**
	 * Gives a multi-line log form of every property, one tab-indented line each.
	 */
	public abstract String toString();
	
	/**
	 * get this cartridge name: Black Photo Color
	 * @return cartridgeName
	 */
	public abstract PrinterInfoDefines.cartridgeName getName();

}
