/*
 * Builds a list of print queues from the USB and network printers that LSDevice reports.
 * setAttachedPrinters rebuilds the list in place, and get hands out that same list.
 */
package melderia.apps.core.device.util;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import melderia.apps.core.device.printer.PortType;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.os.LSDevice;

/**
 * This holds the PrintQueue Objects
 *
 */
public class PrintQueueList {
	
	List<PrintQueue> printQueueList;		
	Logger logger = LogFactory.getDefault();
	
	public PrintQueueList() {

		printQueueList = new ArrayList<PrintQueue>();

	}

	/**
	 * Clears the list first, so repeated calls replace entries rather than append them; USB queues
	 * come before network ones.
	 */
	public void setAttachedPrinters() {

		printQueueList.clear();
		
		List<String> usbQueueNames = LSDevice.getUSBQueues();
		
		for(String usbQueue : usbQueueNames) {
			int usbPort = LSDevice.getUSBPort(usbQueue);
			PrintQueue printQueue = new PrintQueue(usbQueue, PortType.USB, usbPort);
			printQueueList.add(printQueue);
		}
		
		//Enumerate Network Queues
		List<String> netResults = LSDevice.getAttachedNetwork();
		
		for(String netResult : netResults) {
			// Splits at the first colon, so "q1:aa:bb" gives queue "q1" and address "aa:bb"; an
			// entry without a colon throws StringIndexOutOfBoundsException.
			String queue = netResult.substring(0, netResult.indexOf(":"));
			String mac =netResult.substring(netResult.indexOf(":")+1);
			PrintQueue netPrintQueue = new PrintQueue(queue, PortType.NETWORK, mac);
			printQueueList.add(netPrintQueue);
		}
	}
	
	/**
	 * Returns the live list, so a later setAttachedPrinters call changes what callers hold.
	 */
	public List<PrintQueue> get() {
		return printQueueList;
	}
	
	
}
