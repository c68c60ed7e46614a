package melderia.apps.core.device.printer;

import java.util.List;

import melderia.apps.core.device.cartridge.Cartridge;
import melderia.apps.tools.config.ProductConfig;

/**
 * BASE CLASS (INTERFACE) THAT DEFINES A PRINTER. LISTS A BASIC SET OF
 * ATTRIBUTES AND OPERATIONS ASSOCIATED WITH A PRINTER.
 */
public interface BasePrinter {
  /**
   * Returns the number of tanks or printheads installed in a printer
   * 
   * @return will return a byte that will indicate the number of tanks
   */
  public byte getNumberOfTanks();

  /**
   * Number of tanks or printheads to be used by the printer
   * 
   * @param numberOfTanks
   *          number of tanks installed on the printer
   */
  public void setNumberOfTanks(byte numberOfTanks);

  /**
   * CONFIGURATION METHOD INDICATING WHICH ALIGNMENT ALGORITHM IS APPLIED
   * 
   * @return alignment method
   */
  public byte getAlignmentMethod();

  /**
   * THE ALIGNMENT METHOD TO BE USED FOR PRINTER
   * 
   * @param alignmentMethod
   *          alignment method for printer
   */
  public void setAlignmentMethod(byte alignmentMethod);

  /**
   * RETURNS THE CARTRIDGE TECHNOLOGY USED BY THE PRINTER
   * 
   * @return cartridge technology of the printer
   */
  public byte getCartType();

  /**
   * CARTRIDGE TECHNOLOGY USED BY THE PRINTER
   * 
   * @param printheadTechnology
   *          Cartridge technology of the printer
   */
  public void setCartType(byte printheadTechnology);

  /**
   * CARTRIDGE COLOR TYPE
   * 
   * @return Installed for cartridge color type
   */
  public byte getColorCartType();

  /**
   * SET COLOR CATEGORY
   * 
   * @param colorCartType
   *          Installed for cartridge color type
   */
  public void setColorCartType(byte colorCartType);

  /**
   * RETURNS THE PORT TYPE USED BY THE PRINTER (USB or NETWORK)
   * 
   * @return port type used by the printer
   */
  public PortType getPortType();

  /**
   * PRINTER PORT TYPE
   * 
   * @param portType
   *          port type used by printer (USB or NETWORK)
   */
  public void setPortType(PortType portType);

  /**
   * RETURNS THE PRINTERS MAC ADDRESS
   * 
   * @return printer's MAC address
   */
  public String getMACAddress();

  /**
   * RETURNS THE CURRENT PRINTER STATUS
   * 
   * @return current printer status
   */
  public PrinterStatus getPrinterStatus();

  /**
   * SETS THE CURRENT PRINTER STATUS
   * 
   * @param printerStatus
   *          printer status
   */
  public void setPrinterStatus(PrinterStatus printerStatus);

  /**
   * RETURNS THE PRINTER'S QUEUE NAME
   * 
   * @return printers queue name
   */
  public String getPrinterName();

  /**
   * SETS THE PRINTER QUEUE NAME
   * 
   * @param printerName
   *          printer queue name
   */
  public void setPrinterName(String printerName);

  /**
   * RETURNS THE RECOVERY METHOD TO BE USED IN THE EVENT THE PRINTER BECOMES OFFLINE
   * 
   * @return byte that represents recovery method to be used for the printer
   */
  public byte getRecoveryMethod();

  /**
   * SETS THE DEFAULT RECOVERY METHOD TO USE FOR THE PRINTER
   * 
   * @param recoveryMethod
   *          method to use during recovery for the Printer in an offline state
   */
  public void setRecoveryMethod(byte recoveryMethod);

  /**
   * CANCEL METHOD TO USE IN THE EVENT THE PRINTER IS IN AN ERROR
   * 
   * @return cancel method to be used for the printer in an error state
   */
  public byte getCancelMethod();

  /**
   * SET THE CANCEL METHOD TO BE USED IN THE EVENT THE PRINTER IS IN AN ERROR
   * 
   * @param cancelMethod
   *          Cancel method to be used for printer
   */
  public void setCancelMethod(byte cancelMethod);

  /**
   * RETURNS THE MODEL NAME OF THE PRINTER
   * 
   * @return model name of the printer
   */
  public String getModelName();

  /**
   * PRINTER MODEL NAME
   * 
   * @param modelName
   *          model name of the printer
   */
  public void setModelName(String modelName);

  /**
   * RETURNS THE PREFIX USED BY THE PRINTER MODEL
   * 
   * @return prefix used to identify the printer
   */
  public String getProductPrefix();

  /**
   * PREFIX USED TO IDENTIFY THE PRINTER
   * 
   * @param productPrefix
   *          prefix used for the printer
   */
  public void setProductPrefix(String productPrefix);

  /**
   * RETURNS A LIST OF INSTALLED CARTRIDGES OF THE PRINTER OBJECT
   * 
   * @return list of carriage info of the printer
   */
  public List<Cartridge> getCartridges();

  /**
   * A LIST OF THE PRINTERS INSTALLED CARTRIDGES OR PRINTHEADS
   * 
   * @param listOfCartridges
   *          list of the installed cartridges
   */
  public void setCartridgeList(List<Cartridge> listOfCartridges);

  /**
   * RETURNS A PRODUCT CODE ASSOCIATED WITH THE PRINTER MODEL
   * 
   * @return product code
   */
  public String getProductCode();

  /**
   * SET PRODUCT CODE TO IDENTIFY THE EXACT PRINTER MODEL
   * 
   * @param productCode
   *          product code of the printing device
   */
  public void setProductCode(String productCode);

  /**
   * RETURNS A BOOLEAN VALUE THAT INDICATES THE PRINTER IS AN AIO OR NON-AIO PRINTER
   * 
   * @return is printer an AIO printer
   */
  public boolean isPrinterAIO();

  /**
   * INITIATES CARTRIDGE ALIGNMENT FOR THE PRINTER
   */
  public void doAlignCartridges();

  /**
   * INITIATES PRINTING OF TEST PAGE OF PRINTER
   */
  public void doPrintTestPage();

  /**
   * INDICATES TO BEGIN CLEANING PROCESS FOR THE PRINTER
   */
  public void doCleanNozzle();

  /**
   * INITIATES A DEEP NOZZLE CLEANING PROCEDURE
   */
  public void doDeepCleanNozzle();

  /**
   * RETURNS PRINTER CONFIG OBJECT USED TO DETERMINE PRINTER ATTRIBUTES
   */
  public ProductConfig getPrinterConfig();

}
