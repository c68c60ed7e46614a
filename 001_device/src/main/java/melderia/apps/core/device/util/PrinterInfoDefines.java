package melderia.apps.core.device.util;

public class PrinterInfoDefines {

	
	/**
	 * The high nibble of a cart id picks the cart family and the low nibble picks the yield;
	 * masking an id with CART_MASK_ANY keeps only the family. For example 0x32 & 0xF0 gives 0x30,
	 * which equals CART_MASK_BLACK.
	 */
	public static final byte CART_MASK_ANY 			= (byte)0xF0;
	public static final byte CART_MASK_BLACK 		= (byte)(0x3 << 4);
	public static final byte CART_MASK_COLOR 		= (byte)(0x5 << 4);
	public static final byte CART_MASK_PHOTO 		= (byte)(0x7 << 4);
	/**
	 * Casting to byte makes values of 0x80 and above negative (0x9 << 4 becomes -112), so
	 * comparing them with the int CARTID_*_NEWMAN constants needs the byte masked with 0xFF first.
	 */
	public static final byte CART_MASK_NEWMAN_BLACK = (byte)(0x9 << 4);
	public final static byte CART_MASK_NEWMAN_TRICOLOR = (byte) (0xA << 4);
	public final static byte CART_MASK_NEWMAN_CYAN = (byte) (0xB << 4);
	public final static byte CART_MASK_NEWMAN_MAGENTA = (byte) (0xC << 4);
	public final static byte CART_MASK_NEWMAN_YELLOW = (byte) (0xD << 4);

	// Constants for cart slot number
	// The slot number is the index in the cart[] array.
	public static final byte CART_SLOT_COLOR 	= 0;
	public static final byte CART_SLOT_BLACK	= 1;
	public static final byte CART_SLOT_MAGENTA	= 2;
	public static final byte CART_SLOT_YELLOW	= 3;

	//	Constants for cart id
	// No yield information
	public static final byte CARTID_INVALID = (byte)(0x1 << 4);
	public static final byte CARTID_MISSING	= (byte)(0x2 << 4);
	
	//	Cart High nibble
	// Black cartridge yields
	public static final byte CARTID_BLACK_SY  = (byte)((0x3 << 4)+0); //Standard Yield
	public static final byte CARTID_BLACK_LY 	= (byte)((0x3 << 4)+1); //Low Yield
	public static final byte CARTID_BLACK_HY 	= (byte)((0x3 << 4)+2); //High Yield
	/**
	 * A low nibble of 0xF marks a generic yield, so 0x3F is a generic black cart.
	 */
	public static final byte CARTID_BLACK_GEN 	= (byte)((0x3 << 4)+0xF); //Generic Yield
	
	// Color cartridge yields
	public static final byte CARTID_COLOR_SY 	= (byte)((0x5 << 4)+0); //Standard Yield
	public static final byte CARTID_COLOR_LY 	= (byte)((0x5 << 4)+1); //Low Yield
	public static final byte CARTID_COLOR_HY 	= (byte)((0x5 << 4)+2); //High Yield
	public static final byte CARTID_COLOR_GEN 	= (byte)((0x5 << 4)+0xF); //Generic Yield
	
	// Photo cartridge yields
	public static final byte CARTID_PHOTO_SY  = (byte)((0x7 << 4)+0); //Standard Yield
	public static final byte CARTID_PHOTO_LY 	= (byte)((0x7 << 4)+1); //Low Yield
	public static final byte CARTID_PHOTO_HY 	= (byte)((0x7 << 4)+2); //High Yield
	public static final byte CARTID_PHOTO_GEN = (byte)((0x7 << 4)+0xF); //Generic Yield
	// RFID status
	public static final byte CARTID_RFID_FAILURE = 0x21;
	//	Constants for cart id (Newman)
	public final static int CARTID_BLACK_NEWMAN = 0x90;
	public final static int CARTID_BLACK_NEWMAN_MY = 0x91;
	public final static int CARTID_BLACK_NEWMAN_HY = 0x92;
	public final static int CARTID_TRICOLOR_NEWMAN = 0xa0;
	public final static int CARTID_TRICOLOR_NEWMAN_MY = 0xa1;
	public final static int CARTID_TRICOLOR_NEWMAN_HY = 0xa2;
	public final static int CARTID_CYAN_NEWMAN = 0xb0;
	public final static int CARTID_CYAN_NEWMAN_MY = 0xb1;
	public final static int CARTID_CYAN_NEWMAN_HY = 0xb2;
	public final static int CARTID_MAGENTA_NEWMAN = 0xc0;
	public final static int CARTID_MAGENTA_NEWMAN_MY = 0xc1;
	public final static int CARTID_MAGENTA_NEWMAN_HY = 0xc2;
	public final static int CARTID_YELLOW_NEWMAN = 0xd0;
	public final static int CARTID_YELLOW_NEWMAN_MY = 0xd1;
	public final static int CARTID_YELLOW_NEWMAN_HY = 0xd2;

	public static final byte CART_AUTH_GENUINE = 1;
	public static final byte CART_AUTH_REMAN_VALID = 2;
	public static final byte CART_AUTH_REMAN_INVALID = 3;
	public static final byte CART_AUTH_REFILLED = 4;
	public static final byte CART_AUTH_COUNTERFEIT = 5;
	public static final byte CART_AUTH_EOL_HALTED = 6;
	public static final byte CART_AUTH_EOL_WAITING_OVERRIDE = 7;

	// cart yield
	public static final byte CART_YIELD_STANDARD = 0;
	public static final byte CART_YIELD_LOW = 1;
	public static final byte CART_YIELD_HIGH = 2;
	public static final byte CART_YIELD_GENERIC = 3;

	// Constants for ink reservoir type
	public static final byte CART_EOL_TIF = 0;
	public static final byte CART_EOL_PYG = 1;

	//Constants for print alignment status
	public static final byte CART_ALIGN_NOT_REQUIRED = 0;
	public static final byte CART_ALIGN_FORCE = 1;
	public static final byte CART_ALIGN_OPTIONAL = 2;

	//Constants for Printhead Alignment Method
	public static final byte ALIGNMENT_METHOD_MANUAL = 0;
	public static final byte ALIGNMENT_METHOD_SCANBACK = 1;
	public static final byte ALIGNMENT_METHOD_AUTO = 2;

	//Constants for Printhead Technology
	public static final byte PRINTHEAD_TECH_RUSHMORE = 0;
	public static final byte PRINTHEAD_TECH_YOSEMITE = 1;
	public static final byte PRINTHEAD_TECH_NEWMAN = 2;

	// Constants for Printer status
	public static final byte STATUS_IDLE = 0;
	public static final byte STATUS_BUSY = 1;
	public static final byte STATUS_ALERT_PENDING = 2;
	public static final byte STATUS_PRINTER_OFF = 3;
	public static final byte STATUS_COVER_OPEN = 4;
	public static final byte STATUS_CANNOT_COMMUNICATE = 5;

	// Constants for buttons on Printer
	public static final byte BUTTON_POWER = 0;
	public static final byte BUTTON_CANCEL = 1;
	public static final byte BUTTON_PAPER_FEED = 2;
	public static final byte BUTTON_CHECK = 3;
	public static final byte BUTTON_SCAN = 4;
	public static final byte BUTTON_OK = 5;

	// Constants to indicate if color cart type is supported or not
	public static final byte COLOR_CARTTYPE_NOT_USED = 0;
	public static final byte COLOR_CARTTYPE_INDIVIDUAL = 1;
	public static final byte COLOR_CARTTYPE_TRICOLOR = 2;

	/**
	 * The order of the constants sets their ordinal values, so reordering changes anything that
	 * relies on ordinal().
	 */
	public static enum cartridgeName {
		BLACK,
		PHOTO,
		COLOR,
		CYAN,
		MAGENTA,
		YELLOW,
		NO_NAME,
	};
	
}
