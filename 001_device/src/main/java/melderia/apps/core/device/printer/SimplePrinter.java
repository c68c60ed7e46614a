/*
 * Models one printer reached over USB or the network, filling its state from native device queries
 * at construction. The constructor stores the queue name, port and MAC address, then
 * updatePrinterInfo looks up the model name, loads the matching product configuration, probes the
 * device through HDC and DeviceProperties, and builds the cartridge list by printhead technology.
 * Several getters prefer values from the loaded ProductConfig and overwrite their stored fields as
 * they read. Maintenance operations mark the printer PRINTING and hand a job code to a PrintEngine
 * opened on the same port.
 */
package melderia.apps.core.device.printer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.core.device.cartridge.Cartridge;
import melderia.apps.core.device.cartridge.Newman;
import melderia.apps.core.device.cartridge.Rushmore;
import melderia.apps.core.device.cartridge.Yosemite;
import melderia.apps.core.device.jni.DeviceProperties;
import melderia.apps.core.device.jni.HDC;
import melderia.apps.core.device.jni.PrintEngine;
import melderia.apps.core.device.util.PrinterInfoDefines;
import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.os.LSDevice;

/**
 * This implementation of the BasePrinter class represents a list of basic functions and characteristics of a printing
 * device.
 * 
 * Keeps track of a present <code>{@link PrinterStatus}</code> and a list of installed <code>{@link Cartridge}</code> of
 * the printer.
 */

public class SimplePrinter implements BasePrinter {

	// DEFINES A MAPPING OF THE KEY ATTRIBUTES TO
	// IDENTIFY A SPECIFIC PRINTER
	private String printerName = null;
	/**
	 * Used as the device address for HDC and PrintEngine when portType is NETWORK.
	 */
	private String MACAddress = null;
	private String modelName = null;
	private String productPrefix = null;
	private String productCode = null;
	/**
	 * Defaults to USB until the constructor overwrites it; the device paths compare it by identity
	 * with the PortType constants, so any other value makes them skip the device entirely.
	 */
	private PortType portType = PortType.USB;
	private int usbPort = 0;

	private static final Logger logger = LogFactory.getDefault();
	/**
	 * Set by initializePrinterConfig from the model name; null when ReleaseConfig has no entry for
	 * the model, and the config-backed getters then fall back to their stored fields.
	 */
	ProductConfig productConfig = null;

	// DEFINES THE FEATURES AND ATTRIBUTES OF
	// ThE RESPECTIVE PRINTER OBJECT
	private byte alignmentMethod;
	private byte recoveryMethod;
	private byte cancelMethod;
	/**
	 * Set from the cartridge list size by the technology-specific update methods.
	 */
	private byte numberOfTanks;
	private byte cartType;
	private byte colorCartType;

	/**
	 * Starts as PRINTER_OFF, but the constructor's updatePrinterInfo immediately replaces it with
	 * CANT_COMMUNICATE or the state the device reports.
	 */
	private PrinterStatus printerStatus = PrinterStatus.PRINTER_OFF;

	/**
	 * Replaced by a fresh list on each updatePrinterInfo call; it stays empty when the device
	 * cannot be queried or reports an unhandled printhead technology.
	 */
	private List<Cartridge> cartridgeList = null;

	/**
	 * Fetched once from DeviceProperties.getInstance on the first update; the cartridge and ink
	 * readers consult it only after hdc.getDeviceProperties has returned 0.
	 */
	private DeviceProperties mDeviceProperties = null;

	/**
	 * Exceptions from the update path propagate to the caller. A null portType throws
	 * NullPointerException at portType.toString before any field is set; PrinterFactory catches
	 * such failures and returns null.
	 */
	public SimplePrinter(String printerName, PortType portType,
			String MACAddress, int usbPort) throws Exception {
		logger.entering(SimplePrinter.class.getPackage().getName(),
				"SimplePrinter");
		logger.log(Level.INFO, "Printer Name: " + printerName);
		logger.log(Level.INFO, "MAC Address: " + MACAddress);
		logger.log(Level.INFO, "Port Type: " + portType.toString());

		this.printerName = printerName;
		this.MACAddress = MACAddress;
		this.portType = portType;
		this.usbPort = usbPort;
		// Construction itself performs the model lookup, configuration load and device query, so a
		// new object already holds the device's status and cartridges.
		updatePrinterInfo();
		logger.exiting(SimplePrinter.class.getPackage().getName(),
				"SimplePrinter");
	}

	public byte getNumberOfTanks() {
		return this.numberOfTanks;
	}

	public void setNumberOfTanks(byte numberOfTanks) {
		this.numberOfTanks = numberOfTanks;

	}

	/**
	 * While a product configuration is loaded, its value replaces the stored field on every read,
	 * so a value given to setAlignmentMethod is returned only while productConfig is null.
	 */
	public byte getAlignmentMethod() {
		if (this.productConfig != null) {
			// Narrowed to byte, so a configuration value above 127 wraps, e.g. 200 becomes -56.
			this.alignmentMethod = (byte)this.productConfig.getAlignmentMethod();
		}
		return alignmentMethod;
	}

	public void setAlignmentMethod(byte alignmentMethod) {
		this.alignmentMethod = alignmentMethod;
	}

	public byte getCartType() {
		return cartType;
	}

	public void setCartType(byte cartType) {
		this.cartType = cartType;

	}

	public byte getColorCartType() {
		return colorCartType;
	}

	public void setColorCartType(byte colorCartType) {
		this.colorCartType = colorCartType;
	}

	/**
	 * Same rule as getAlignmentMethod: the configured value wins and overwrites the field whenever
	 * productConfig is present.
	 */
	public byte getRecoveryMethod() {
		if (this.productConfig != null) {
			this.recoveryMethod = (byte) productConfig.getRecoveryMethod();
		}
		return recoveryMethod;
	}

	public void setRecoveryMethod(byte recoveryMethod) {
		this.recoveryMethod = recoveryMethod;
	}

	/**
	 * Configured value wins over setCancelMethod whenever productConfig is present.
	 */
	public byte getCancelMethod() {
		if (this.productConfig != null) {
			this.cancelMethod = (byte) productConfig.getCancelMethod();
		}
		return cancelMethod;
	}

	public void setCancelMethod(byte cancelMethod) {
		this.cancelMethod = cancelMethod;
	}

	public PortType getPortType() {
		return portType;
	}

	public void setPortType(PortType portType) {
		this.portType = portType;
	}

	public String getMACAddress() {
		return MACAddress;
	}

	public PrinterStatus getPrinterStatus() {
		return printerStatus;
	}

	/**
	 * Logs before storing, so a null status throws NullPointerException from toString and leaves
	 * the old status in place.
	 */
	public void setPrinterStatus(PrinterStatus printerStatus) {
		logger.log(Level.INFO,
				"Set printer status: " + printerStatus.toString());
		this.printerStatus = printerStatus;
	}

	/**
	 * Maps a native status code to a shared constant. Both busy and alert-pending become
	 * BUSYERROR, and any unlisted code becomes CANT_COMMUNICATE. Unlike the object overload, this
	 * one does not log.
	 */
	public void setPrinterStatus(int status) {

		switch (status) {
		case PrinterInfoDefines.STATUS_IDLE:
			this.printerStatus = PrinterStatus.IDLE;
			break;
		case PrinterInfoDefines.STATUS_BUSY:
			this.printerStatus = PrinterStatus.BUSYERROR;
			break;
		case PrinterInfoDefines.STATUS_ALERT_PENDING:
			this.printerStatus = PrinterStatus.BUSYERROR;
			break;
		case PrinterInfoDefines.STATUS_PRINTER_OFF:
			this.printerStatus = PrinterStatus.PRINTER_OFF;
			break;
		case PrinterInfoDefines.STATUS_COVER_OPEN:
			this.printerStatus = PrinterStatus.COVER_OPEN;
			break;

		default:
			this.printerStatus = PrinterStatus.CANT_COMMUNICATE;
		}
	}

	public String getPrinterName() {
		return printerName;
	}

	public void setPrinterName(String printerName) {
		this.printerName = printerName;
	}

	public String getModelName() {
		return modelName;
	}

	/**
	 * Reloads productConfig for the new name; a missing configuration is logged and swallowed,
	 * leaving productConfig null so the config-backed getters use their fields.
	 */
	public void setModelName(String modelName) {
		this.modelName = modelName;
		try {
			this.initializePrinterConfig();
		} catch (PrinterConfigurationNotFoundException e) {
			logger.log(Level.SEVERE, "[EXCEPTION THROWN]", e);
		}
	}

	/**
	 * LOOKS UP THE MODEL NAME FOR THE PRINTER QUEUE AND APPLIES IT
	 */
	public void setModelName() {
		// Asks the OS layer for the model behind this queue name; setModelName then loads that
		// model's configuration.
		String processModelName = LSDevice.getModelName(this.printerName);
		setModelName(processModelName);
	}

	public List<Cartridge> getCartridges() {
		return cartridgeList;
	}

	public void setCartridgeList(List<Cartridge> cartridges) {
		this.cartridgeList = cartridges;
	}

	/**
	 * The configured product code overwrites the stored one on each read while productConfig is
	 * present, so setProductCode only takes effect without a configuration.
	 */
	public String getProductCode() {
		if (this.productConfig != null) {
			this.productCode = this.productConfig.getProductCode();
		}
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductPrefix() {
		return productPrefix;
	}

	public void setProductPrefix(String productPrefix) {
		this.productPrefix = productPrefix;
	}

	/**
	 * Reports every SimplePrinter as all-in-one, regardless of model or configuration.
	 */
	public boolean isPrinterAIO() {
		return true;
	}

	public void doAlignCartridges() {
		logger.entering(SimplePrinter.class.getPackage().getName(),
				"doAlignCartridges");
		// Status becomes PRINTING before the job starts, and this method does not reset it; only a
		// later updatePrinterInfo or setPrinterStatus changes it.
		this.printerStatus = PrinterStatus.PRINTING;
		startPrintEngine(PrintEngine.ALIGNMENT);
		logger.exiting(SimplePrinter.class.getPackage().getName(),
				"doAlignCartridges");
	}

	public void doPrintTestPage() {
		logger.severe("Entering doPrintTestPage");
		this.printerStatus = PrinterStatus.PRINTING;
		startPrintEngine(PrintEngine.TESTPAGE);
		logger.severe("Exiting doPrintTestPage");
	}

	public void doCleanNozzle() {
		logger.entering(SimplePrinter.class.getPackage().getName(),
				"doCleanNozzle");
		this.printerStatus = PrinterStatus.PRINTING;
		startPrintEngine(PrintEngine.CLEAN);
		logger.exiting(SimplePrinter.class.getPackage().getName(),
				"doCleanNozzle");
	}

	public void doDeepCleanNozzle() {
		logger.entering(SimplePrinter.class.getPackage().getName(),
				"doDeepCleanNozzle");
		this.printerStatus = PrinterStatus.PRINTING;
		startPrintEngine(PrintEngine.DEEPCLEAN);
		logger.exiting(SimplePrinter.class.getPackage().getName(),
				"doDeepCleanNozzle");
	}

	/**
	 * STARTS THE PRINT COMMAND FOR THE PRINTER
	 * 
	 * @param job
	 *            job code passed to the {@link PrintEngine}
	 */
	private void startPrintEngine(int job) {
			logger.severe("Entering startPrintEngine");

			 try {		 
		        PrintEngine printEngine = null;

		        // Picks the connection by port. USB needs a non-negative port number that LSDevice
		        // finds for the queue name, while network uses the MAC address. With no engine the
		        // job is skipped apart from the logs. Exceptions are logged and swallowed, so
		        // callers never learn whether the job started.
		        if ( this.portType == PortType.USB )
		        {
		          logger.severe("Port Type is USB");
		          	// A negative result means no USB port was found for the queue, and no engine
		          	// is created.
		          	int usbNum = LSDevice.getUSBPort(this.printerName);
		          	if (usbNum > -1) {
		              printEngine = new PrintEngine(usbNum);
		          	}
		        }
		        else if ( this.portType == PortType.NETWORK )
		        {
		          logger.severe("Port Type is NETWORK");
		          printEngine = new PrintEngine(this.MACAddress);
		        }

		        if (printEngine != null) {
					logger.severe("Invoking printEngine.startPrintEngine");
		          printEngine.startPrintEngine(job);
					logger.severe("Done Invoking printEngine.startPrintEngine");
		        }
		    } catch (Exception e) {
		        logger.log(Level.SEVERE, "Unable to load PrintEngine: " + e.getMessage());
		        }
			logger.severe("Exiting startPrintEngine");

	}

	/**
	 * UPDATES THE SIMPLE PRINTER OBJECT WITH ATTRIBUTES AND
	 * OPERATING STATES RETURNED FROM THE SPECIFIED PRINTER
	 */
	public void updatePrinterInfo() {
		// The model lookup comes first, so productConfig reflects the current model even when the
		// device query below fails.
		setModelName();

		// SET THE INITIAL PRINTER STATUS AS
		// CANTCOMMUNICATE
		setPrinterStatus(PrinterStatus.CANT_COMMUNICATE);
		// The list is reset before probing, so a failed or unrecognised query leaves it empty and
		// toString then reports that cartridge info could not be queried.
		this.cartridgeList = new ArrayList<Cartridge>();
		if (mDeviceProperties == null) {
			mDeviceProperties = DeviceProperties.getInstance();
		}

		try {

		HDC hdc = null;

		// Same port selection as startPrintEngine: USB resolves the port number again by queue
		// name, and network uses the MAC address.
		if ( this.portType == PortType.USB )
		{
			int usbNum = LSDevice.getUSBPort(this.printerName);
			if (usbNum > -1) {
				hdc = new HDC(usbNum);
			}
		}
		else if ( this.portType == PortType.NETWORK )
		{
			hdc = new HDC(this.MACAddress);
		}
	
			if (hdc != null) {
		         // Only a return of 0 counts as success; any other value leaves the status at
		         // CANT_COMMUNICATE and the cartridge list empty.
		         int retval = hdc.getDeviceProperties();
		         if (retval == 0) {
		        	 
					this
							.setPrinterStatus(mDeviceProperties
									.getStatus());
					// The stored printhead technology selects the cartridge reader below; a value
					// matching none of the three branches leaves the list empty and numberOfTanks
					// unchanged.
					this
							.setCartType(mDeviceProperties
									.getPrintheadTech());

					// WE WILL PERFORM SPECIFIC OPERATIONS DEPENDING ON THE PRINTHEAD/CARTRIDGE TECHNOLOGY
					if (this.cartType == PrinterInfoDefines.PRINTHEAD_TECH_NEWMAN) {
						
						this.updateNewmanInfo();

					} else if (this.cartType == PrinterInfoDefines.PRINTHEAD_TECH_YOSEMITE) {
						
						this.updateYosemiteInfo();
						
					} else if (this.cartType == PrinterInfoDefines.PRINTHEAD_TECH_RUSHMORE) {

						// should be a Rushmore printer
						this.updateRushmoreInfo();
					}
				}
			}
	    } catch (Exception e) {
	        // Catches exceptions from the native calls and cartridge readers alike; any status and
	        // printhead technology already set before the failure are kept.
	        logger.log(Level.SEVERE, "Unable to load PrintEngine: " + e.getMessage());
	    }
	}
	
	/**
	 * Reads slots 1 and 2 from the properties filled by the last device query, so it is only
	 * meaningful after a successful hdc.getDeviceProperties.
	 */
	public void updateYosemiteInfo() {
        
		List<Cartridge> yosemiteCartList;
		yosemiteCartList = new ArrayList<Cartridge>();
		
		for (int i = 1; i <= 2; i++) {

			int cartId = mDeviceProperties.getCartId(i);
			int cartAuth = mDeviceProperties.getCartAuthenticity(i);
			int cartEOL = mDeviceProperties.getCartEOL(i);
			int cartAlignment = mDeviceProperties.getCartAlignIndicator(i);
			int cartPartNum = mDeviceProperties.getCartPartNum(i);

			int inkPercent = this.getInkPercent(cartId);

			// Authenticity, ink level, end of life, alignment and part number are narrowed to
			// byte; the -101 unknown-ink result survives, since (byte) -101 is still -101.
			yosemiteCartList.add(new Yosemite(cartId, (byte) cartAuth,
					(byte) inkPercent, (byte) cartEOL, (byte) cartAlignment,
					(byte) cartPartNum));
		}

		this.setCartridgeList(yosemiteCartList);
		// Tanks follow the list size, which is 2 here because the loop always reads two slots.
		this.setNumberOfTanks((byte) this.cartridgeList.size());

	}


	/**
	 * Same two-slot read as updateYosemiteInfo, but Rushmore cartridges carry no part number.
	 */
	public void updateRushmoreInfo() {
        
		List<Cartridge> rushmoreCartList;
		rushmoreCartList = new ArrayList<Cartridge>();

		for (int i = 1; i <= 2; i++) {

			int cartId = mDeviceProperties.getCartId(i);
			int cartAuth = mDeviceProperties.getCartAuthenticity(i);
			int cartEOL = mDeviceProperties.getCartEOL(i);
			int cartAlignment = mDeviceProperties.getCartAlignIndicator(i);

			int inkPercent = this.getInkPercent(cartId);

			rushmoreCartList.add(new Rushmore(cartId, (byte) cartAuth,
					(byte) inkPercent, (byte) cartEOL, (byte) cartAlignment));
		}

		this.setCartridgeList(rushmoreCartList);
		this.setNumberOfTanks((byte) this.cartridgeList.size());

	}
	

	public void updateNewmanInfo() {
        
		int cartId1 = mDeviceProperties.getCartId(1);
		int numberOfCarts = 0;
		// A cyan cartridge in slot 1, in any of its three id variants, means individual ink tanks
		// and four slots to read; anything else is treated as a tricolor setup with two slots.
		if (cartId1 == PrinterInfoDefines.CARTID_CYAN_NEWMAN || cartId1 == PrinterInfoDefines.CARTID_CYAN_NEWMAN_HY || cartId1 == PrinterInfoDefines.CARTID_CYAN_NEWMAN_MY) {

			numberOfCarts = 4;
			this.setColorCartType(PrinterInfoDefines.COLOR_CARTTYPE_INDIVIDUAL);
		} else {
			numberOfCarts = 2;
			this.setColorCartType(PrinterInfoDefines.COLOR_CARTTYPE_TRICOLOR);

		}

		List<Cartridge> newmanCartList;
		newmanCartList = new ArrayList<Cartridge>();

		// For example, a cyan id in slot 1 gives numberOfCarts 4, so slots 1 to 4 are read and
		// numberOfTanks becomes 4.
		for (int i = 1; i <= numberOfCarts; i++) {

			int cartId = mDeviceProperties.getCartId(i);
			int cartAuth = mDeviceProperties.getCartAuthenticity(i);
			int cartEOL = mDeviceProperties.getCartEOL(i);
			int cartAlignment = mDeviceProperties.getCartAlignIndicator(i);
			int cartPartNum = mDeviceProperties.getCartPartNum(i);

			int inkPercent = this.getInkPercent(cartId);

			newmanCartList.add(new Newman(cartId, (byte) cartAuth,
					(byte) inkPercent, (byte) cartEOL, (byte) cartAlignment,
					(byte) cartPartNum));
		}

		this.setCartridgeList(newmanCartList);
		this.setNumberOfTanks((byte) this.cartridgeList.size());

		// LOGS THE CARTRIDGE DETAILS
		for (int i = 0; i < this.cartridgeList.size(); i++) {
			// Logs each stored cartridge's id, authenticity and ink level, read back through the
			// Cartridge accessors.
			logger.severe("cartId =  "
					+ this.cartridgeList.get(i).getCartridgeID()
					+ " cartAuth = "
					+ this.cartridgeList.get(i).getAuthenticity()
					+ " inkPercent = "
					+ this.cartridgeList.get(i).getInkLevel());
		}

	}

	/**
	 * HELPER METHOD TO RETURN THE INK PERCENT FOR THE SPECIFIC CARTRIDGE. THIS METHOD WILL DETERMINE THE CARTRIDGE TYPE
	 * AND BASE THE INKPERCENT ON THE CARTRIDGE TYPE
	 * 
	 * @param cartId
	 *            cartridge id
	 * @return ink percent; returns -101 if the color id is not valid
	 */
	protected int getInkPercent(int cartId) {
		int inkPercent = -101;
		// The id is masked down to its kind bits and narrowed to byte before it is compared with
		// the kind constants below.
		byte maskedCartId = (byte) (cartId & PrinterInfoDefines.CART_MASK_ANY);

		if (maskedCartId == PrinterInfoDefines.CART_MASK_BLACK || maskedCartId == PrinterInfoDefines.CART_MASK_NEWMAN_BLACK) {

			inkPercent = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_BLACK);

		} else if (maskedCartId == PrinterInfoDefines.CART_MASK_COLOR || maskedCartId == PrinterInfoDefines.CART_MASK_NEWMAN_TRICOLOR) {


			int inkCyan = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_CYAN);
			int inkMagenta = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_MAGENTA);
			int inkYellow = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_YELLOW);

			// A tricolor cartridge reports its emptiest colour, e.g. cyan 70, magenta 40 and
			// yellow 55 give 40.
			inkPercent = Math.min(Math.min(inkCyan, inkMagenta), inkYellow);

		} else if (maskedCartId == PrinterInfoDefines.CART_MASK_NEWMAN_CYAN) {

			inkPercent = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_CYAN);

		} else if (maskedCartId == PrinterInfoDefines.CART_MASK_NEWMAN_MAGENTA) {

			inkPercent = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_MAGENTA);

		} else if (maskedCartId == PrinterInfoDefines.CART_MASK_NEWMAN_YELLOW) {

			inkPercent = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_YELLOW);

		} 
		
		else if (maskedCartId == PrinterInfoDefines.CART_MASK_PHOTO) {
			int inkCyan = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_CYAN_PHOTO);
			int inkMagenta = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_MAGENTA_PHOTO);
			int inkYellow = mDeviceProperties
					.getInkPercent(DeviceProperties.Ink.INK_YELLOW_PHOTO);

			// Photo cartridges use the same lowest-of-three rule over the photo inks.
			inkPercent = Math.min(Math.min(inkCyan, inkMagenta), inkYellow);

		}

		return inkPercent;
	}

	/**
	 * OVERRIDDEN CALL TO RETURN SPECIFIC ATTRIBUTES AND STATES OF THE OBJECT AS A STRING; USED WHEN PRINTING OUT THE
	 * OBJECT IN A PRINT STATEMENT OR LOGGER CALL
	 */
	public String toString() {

		// Fields print as stored, so configuration-backed values appear only after their getters
		// have copied them in.
		String membersInString = new String();

		membersInString = "\n[QUEUE NAME]: \t" + this.printerName;
		membersInString += "\n[MODEL NAME]: \t" + this.modelName;
		membersInString += "\n[MODEL CODE]: \t" + this.productCode;
		membersInString += "\n[PREFIX    ]: \t" + this.productPrefix;
		membersInString += "\n[PORT TYPE ]: \t" + this.portType;
		membersInString += "\n[MAC       ]: \t" + this.MACAddress;
		membersInString += "\n[STATUS    ]: \t" + this.printerStatus;
		membersInString += "\n[ALIGNMENT ]: \t" + this.alignmentMethod;
		membersInString += "\n[PRINTHEAD ]: \t" + this.cartType;
		membersInString += "\n[COLOR TYPE]: \t" + this.colorCartType;
		membersInString += "\n[RECOVERY  ]: \t" + this.recoveryMethod;
		membersInString += "\n[CANCEL    ]: \t" + this.cancelMethod;
		membersInString += "\n[# OF TANKS]: \t" + this.numberOfTanks;
		
		// A null or empty list prints an error line in place of cartridge details.
		if ((this.cartridgeList != null) && (!this.cartridgeList.isEmpty())) {
			membersInString += "\n[CARTRIDGE INFO]";

			Iterator<Cartridge> iterateCartList = this.cartridgeList.iterator();
			while (iterateCartList.hasNext()) {
				Cartridge cartridge = iterateCartList.next();

				membersInString += cartridge.toString();
				membersInString += "\n";
			}
		} else {
			membersInString += "\n[ERROR] unable to query cartridge info";
		}

		return membersInString;
	}

	/**
	 * Null when the current model had no configuration.
	 */
	public ProductConfig getPrinterConfig() {
		return this.productConfig;
	}

	/**
	 * SETS THIS CLASS'S PRINTER CONFIGURATION FOR THE CURRENT MODEL NAME
	 * 
	 * @throws PrinterConfigurationNotFoundException
	 */
	private void initializePrinterConfig()
			throws PrinterConfigurationNotFoundException {
		logger.entering(SimplePrinter.class.getPackage().getName(),
				"initializeProductConfig");
		// productConfig is overwritten even when the lookup fails, so changing to an unknown model
		// clears the previous configuration before the exception is thrown.
		this.productConfig = ReleaseConfig.getProductConfig(this.modelName);
		if (this.productConfig == null) {
			throw new PrinterConfigurationNotFoundException();
		} else {
			logger.log(Level.INFO, this.productConfig.toString());

		}
		logger.exiting(SimplePrinter.class.getPackage().getName(),
				"initializeProductConfig");
	}
}
