/*
 * Looks up USB-attached printers through LSDevice and keeps the result in printerList for callers
 * to read after discover returns true.
 */
package melderia.apps.tools.os;

import java.util.ArrayList;
import java.util.List;

import melderia.apps.tools.config.ReleaseConfig;

public class UsbAttachedPrinterDiscoverer {
  private ProcessRunner guestrunner = new ProcessRunner();
  private SuProcessRunner spr = new SuProcessRunner();
  public List<String> printerList = new ArrayList<String>();
  private static String m_prodBasePath = ReleaseConfig.getDriverRootPath();

  /**
   * printerList is replaced only when the lookup finds something; on an empty result the previous
   * list stays and false is returned.
   */
  public boolean discover() {
    List<String> modelNameUSBPort = new ArrayList<String>();
    boolean isFound = false;

    modelNameUSBPort = LSDevice.getUSBPrinterModelPortAttached();
    if (modelNameUSBPort.size() > 0) {
      printerList = modelNameUSBPort;
      isFound = true;
    }

    return isFound;
  }

}
