package melderia.apps.core.device.util;

import melderia.apps.core.device.printer.PortType;

/**
 * Describes one print queue; only the constructor used fills in either the MAC address or the USB
 * port, so the other stays null or 0.
 */
public class PrintQueue {

	//name of the print queue
	private String queueName = null;

	//MAC Address corresponding to the print queue
	private String MACAddress = null;
	
	//USB Port Number
	private int usbPort = 0;

	//port type for the printer (could be USB or Network)
	private PortType portType = null;

	/**
	 * Leaves the MAC address null and the USB port 0; callers reading either from a queue built
	 * here get those defaults.
	 */
	public PrintQueue(String strQueueName,PortType portType){		
		queueName = strQueueName;
		this.portType = portType;
	}	
	

	/**
	 * Constructor for network queues; the USB port stays 0.
	 */
	public PrintQueue(String strQueueName,PortType portType,String strMACAddress){		
		queueName = strQueueName;
		this.portType = portType;
		MACAddress = strMACAddress;
	}
	

	/**
	 * Constructor for USB queues; the MAC address stays null.
	 */
	public PrintQueue(String strQueueName,PortType portType,int usbPort){		
		queueName = strQueueName;
		this.portType = portType;
		this.usbPort = usbPort;
	}

	/**
	 * Returns the name of the port used for this print queue, USB or Network.
	 * 
	 * @return the name of the port used for this print queue.
	 */
	public PortType getPortType() {
		return portType;
	}

	/**
	 * Sets the name of the port used for this print queue, USB or Network.
	 * 
	 * @param portType -name of the port used for this print queue.
	 */
	public void setPortType(PortType portType) {
		this.portType = portType;
	}

	/**
	 * Returns the MAC Address of the printer queue.
	 * 
	 * @return the MAC Address of the printer queue.
	 */
	public String getrMACAddress() {
		// The getter name is spelled getrMACAddress, unlike the setter, so callers must use this
		// exact name.
		return MACAddress;
	}

	/**
	 * Sets the MAC Address of the printer queue.
	 * 
	 * @param MACAddress - MAC Address of the printer queue.
	 */
	public void setMACAddress(String MACAddress) {
		this.MACAddress = MACAddress;
	}

	/**
	 * Returns the name of the printer queue.
	 * 
	 * @return the name of the printer queue.
	 */
	public String getQueueName() {
		return queueName;
	}

	/**
	 * Sets the name of the printer queue.
	 * 
	 * @param queueName - name of the printer queue.
	 */
	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	/**
	 * Returns the USB port.
	 * 
	 * @return the USB port number.
	 */
	public int getUSBPort() {
		return usbPort;
	}

	/**
	 * Sets the USB port.
	 * 
	 * @param usbPort - the USB port number.
	 */
	public void setUSBPort(int usbPort) {
		this.usbPort = usbPort;
	}
}
