/*
 * Fixed set of printer states, each a shared instance from the private constructor, so callers
 * compare statuses by identity rather than by text. SimplePrinter assigns these constants, and
 * toString gives the label for logs.
 */
package melderia.apps.core.device.printer;

public class PrinterStatus {

  private String printerStatus;

  public static final PrinterStatus IDLE = new PrinterStatus("Idle");
  public static final PrinterStatus PRINTING = new PrinterStatus("Printing");
  public static final PrinterStatus CANT_COMMUNICATE = new PrinterStatus("CantCommunicate");

  /**
   * SimplePrinter maps both the busy and the alert-pending device codes to BUSYERROR.
   */
  public static final PrinterStatus BUSYERROR = new PrinterStatus("BusyError");
  public static final PrinterStatus IDLEERROR = new PrinterStatus("IdleError");
  public static final PrinterStatus PRINTER_OFF = new PrinterStatus("PrinterOff");
  public static final PrinterStatus COVER_OPEN = new PrinterStatus("CoverOpen");
  public static final PrinterStatus SCANNER_UNIT_OPEN = new PrinterStatus("ScannerUnitOpen");

  public static final PrinterStatus WRONG_PRINTER_ATTACHED = new PrinterStatus("WrongPrinterAttached");
  public static final PrinterStatus WAITING_FOR_PRINTER = new PrinterStatus("WaitingForPrinter");
  public static final PrinterStatus PRINTER_OFFLINE = new PrinterStatus("PrinterOffline");
  public static final PrinterStatus ALIGNMENT_SUCCESSFUL = new PrinterStatus("AlignmentSuccessful");
  public static final PrinterStatus ALIGNMENT_FAILED = new PrinterStatus("AlignmentFailed");
  
  public static final PrinterStatus MANUAL_ALIGNMENT_STARTED = new PrinterStatus("ManualAlignmentStarted");
  
  public static final PrinterStatus CLEAN_SUCCESSFUL = new PrinterStatus("CleanSuccessful");
  public static final PrinterStatus CLEAN_FAILED = new PrinterStatus("CleanFailed");
  public static final PrinterStatus TEST_PAGE_SENT = new PrinterStatus("TestPageSent");
  public static final PrinterStatus TEST_PAGE_NOT_SENT = new PrinterStatus("TestPageNotSent");


  /**
   * Private, so no instances exist beyond the constants above, which is what lets == comparisons
   * between statuses work.
   */
  private PrinterStatus(String printerStatus) {
    this.printerStatus = printerStatus;
  }

  public String toString() {
    // Returns a new String holding the label, e.g. "CoverOpen" for COVER_OPEN.
    return new String(this.printerStatus);
  }
}
