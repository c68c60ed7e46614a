package melderia.apps.core.device.printer;

import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.core.device.util.PrintQueue;

/**
 * FACTORY CLASS TO BUILD PRINTER OBJECTS FROM PRINT QUEUES
 */

public class PrinterFactory {

  private static final Logger logger = Logger.getLogger(PrinterFactory.class.getPackage().getName());

  /**
   * RETURNS A SIMPLE PRINTER OBJECT FOR THE GIVEN PRINT QUEUE, OR NULL IF IT COULD NOT BE CREATED
   */
  public static BasePrinter getSimplePrinter(PrintQueue printQueue) {
    // Stays null when construction throws, so callers must handle a null printer.
    SimplePrinter newSimplePrinter = null;
    try {
      logger.log(Level.INFO, "Creating printer object");

      // Any exception from the queue accessors or the SimplePrinter constructor is logged here
      // and turns into a null return.
      newSimplePrinter = new SimplePrinter(printQueue.getQueueName(), printQueue.getPortType(),
          printQueue.getrMACAddress(), printQueue.getUSBPort());
    } catch(Exception e) {
      logger.log(Level.SEVERE, "Unable to create printer object", e);
    }
    return newSimplePrinter;
  }
}
