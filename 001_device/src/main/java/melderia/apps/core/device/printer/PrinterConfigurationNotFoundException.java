package melderia.apps.core.device.printer;

/**
 * Unable to load the product configuration for the printer model.
 */
public class PrinterConfigurationNotFoundException extends RuntimeException {
}
