package melderia.apps.core.device.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.core.device.printer.PortType;
import melderia.apps.tools.os.LSDevice;

/**
 * Runs external helper programs and collects their standard output one line per entry in a shared
 * cache. Instances are not thread-safe because processBuilder and cache are instance fields.
 */
public final class RunProcess {



	private List<String> cache = null;
	private ProcessBuilder processBuilder = null;
	private static final Logger logger = Logger.getLogger(RunProcess.class.getPackage().getName());

	public RunProcess() {
		logger.entering(RunProcess.class.getPackage().getName(), "RunProcess");

		logger.log(Level.INFO, "Creating cache array list");
		cache = new ArrayList<String>();

		logger.exiting(RunProcess.class.getPackage().getName(), "RunProcess");
	}
	


	/**
	 * Does not wait for the browser. The browser runs through an instance of its own, so a later
	 * command on this one neither replaces the program it starts nor shares its output list.
	 */
	public void launchBrowser(String browserPath, String URLToLaunch){

		logger.entering(RunProcess.class.getPackage().getName(), "launchBrowser");
		logger.log(Level.INFO, "Browser Path: " + browserPath);

		// After inserting the path and the URL to launch, the processBuilder is initialized
		RunProcess launcher = new RunProcess();
		launcher.processBuilder = new ProcessBuilder(browserPath, URLToLaunch);


		Thread thread = new Thread(launcher.new RunThread());

		try {
			thread.start();
		} catch (Exception e) {
			// take action using the instance of logger
			logger.log(Level.SEVERE, "[EXCEPTION THROWN]" , e);

		}			

		logger.exiting(RunProcess.class.getPackage().getName(), "launchBrowser");
	}

	/**
	 * This method is to enumerate all printers
	 * printQueueList - is a combined list of USB and Network attached printers
	 * usbInstalledPrinters - is a list of USB installed printers
	 * networkInstalledPrinter - is a list of Network installed printers
	 * networkAttachedPrinter - list of network attached printer entries
	 */	
	public List<PrintQueue> enumeratePrinters(){
		logger.entering(RunProcess.class.getPackage().getName(), "enumeratePrinters");

		List<PrintQueue> printQueueList = new ArrayList<PrintQueue>();
		List<PrintQueue> usbInstalledPrinters = new ArrayList<PrintQueue>();
		List<PrintQueue> networkInstalledPrinter = new ArrayList<PrintQueue>();
		List<String> networkAttachedPrinter = new ArrayList<String>();
		List<String> usbAttachedPrinter = new ArrayList<String>();

		// Calls getUSBQueues once just for logging and once more below, so the device is queried
		// twice.
		logger.log(Level.INFO, "Printer Utility Command: " + LSDevice.getUSBQueues()); 
		usbAttachedPrinter = LSDevice.getUSBQueues();
		
		for(String s : usbAttachedPrinter) {
			usbInstalledPrinters.add(new PrintQueue(s, PortType.USB));
			logger.log(Level.INFO, "Information from the printer utility (USB installed): " + s);
		}

		networkAttachedPrinter = LSDevice.getAttachedNetwork();

		for(String s : networkAttachedPrinter) {
			// As in PrintQueueList, the address is everything after the first colon, so a MAC
			// written with colons stays whole.
			StringTokenizer strTokenizer = new StringTokenizer(s, ":");
			String strQueueName = strTokenizer.nextToken();
			String strMACAddress = s.substring(s.indexOf(":") + 1);
			networkInstalledPrinter.add(new PrintQueue(strQueueName,PortType.NETWORK, strMACAddress));
			logger.log(Level.INFO, "Information from the printer utility (Network installed): " + s);
		}

		// The list is new and already empty, so clear() has no effect here.
		printQueueList.clear();
		printQueueList.addAll(usbInstalledPrinters);
		printQueueList.addAll(networkInstalledPrinter);

		logger.exiting(RunProcess.class.getPackage().getName(), "enumeratePrinters");

		return printQueueList;
	}

	/**
	 * This method is to get the model name of the printer
	 * 
	 * @param printerQueueName
	 * @return the model name of the printer
	 */	
	public String getPrinterModelName(String printerQueueName) {

		String printerModelName = null;

		logger.entering(RunProcess.class.getPackage().getName(), "getPrinterModelName");
		
		printerModelName = LSDevice.getModelName(printerQueueName);

		logger.log(Level.INFO, "Information from the printer utility: " + printerModelName);
		logger.exiting(RunProcess.class.getPackage().getName(), "getPrinterModelName");

		return printerModelName;
	}

	/**
	 * This method returns a list of possible browsers to launch.
	 * 
	 * @return cache - a list of browsers
	 */	

	public List<String> enumerateBrowsers(){

		logger.entering(RunProcess.class.getPackage().getName(), "enumerateBrowsers");

		//execute lsbrowser with the option "-l" to list the possible browsers
		processBuilder = new ProcessBuilder(Command.LSBROWSER_COMMAND,"-l");						

		spoolThread();

		for(String s : cache) {
			logger.log(Level.INFO, "Information from the printer utility: " + s);
		}
		logger.exiting(RunProcess.class.getPackage().getName(), "enumerateBrowsers");

		// Returns a copy, since the next command run on this instance clears and refills the cache.
		return new ArrayList<String>(cache);
	}

	/**
	 * This method returns the name of the .pdf viewer.
	 * 
	 * @return the first .pdf viewer listed, or an empty string if none
	 */	
	public String getPDFViewer(){


		String strPDFViewer = "";

		logger.entering(RunProcess.class.getPackage().getName(), "getPDFViewer");	

		
		//execute lspdfviewer with the option "-l" to list the possible .pdf viewers
		processBuilder = new ProcessBuilder(Command.LSPDFVIEWER_COMMAND,"-l");
		
		
		spoolThread();

		for(String s : cache) {
			logger.log(Level.INFO, "Information from the lspdfviewer: " + s);
		}		
		logger.exiting(RunProcess.class.getPackage().getName(), "getPDFViewer");
		
		// Returns "" when the command prints nothing or fails to start, never null.
		if(!cache.isEmpty()) {
			strPDFViewer = cache.get(0);
		}
		

		return strPDFViewer;
	}


	/*
	 * Runs the process in a thread and waits for it to finish
	 */
	private void spoolThread(){
		logger.entering(RunProcess.class.getPackage().getName(), "spoolThread");

		Thread thread = new Thread(new RunThread());

		try {
			thread.start();
			thread.join();			
		} catch (Exception e) {
			// take action using the instance of logger
			logger.log(Level.SEVERE, "[EXCEPTION THROWN]" , e);		
		}			
		logger.exiting(RunProcess.class.getPackage().getName(), "spoolThread");

	}

	/*
	 * This method builds the command for running the alignment pattern to print
	 *  
	 * @return the command to print the alignment pattern
	 */
	public String getAlignmentCommand(String printerName) {
		// The command is a single string with the printer name added unquoted, so a name
		// containing spaces becomes several arguments if the string is split on whitespace.
		return Command.PRINTUTILITY_COMMAND + " -d " + printerName + " -a -x";
	}

	/*
	 * This method builds the command for printing the test page
	 * 
	 * @return the command to print the test page
	 */
	public String getPrintTestPageCommand(String printerName) {
		return Command.PRINTUTILITY_COMMAND + " -d " + printerName + " -t -x";
	}	

	/*
	 * This method builds the command for cleaning the nozzles
	 * 
	 * @return the command to clean the nozzles
	 */
	public String getCleanNozzleCommand(String printerName) {
		return Command.PRINTUTILITY_COMMAND + " -d " + printerName + " -c -x";
	}	

	/**
	 * 
	 * Internal Runnable Object Wrapper
	 *
	 */
	private class RunThread implements Runnable {

		/**
		 * Clears the cache before starting so results from an earlier command never remain; if the
		 * process fails to start, the cache stays empty.
		 */
		public void run() {	

			logger.entering(RunThread.class.getPackage().getName(), "run");
			BufferedReader in = null;

			cache.clear();

			try {				
				// Only standard output is read; standard error is not read and the process exit
				// code is never checked.
				Process p = processBuilder.start();	
				// Here is where the actual program is executed

				in = new BufferedReader(
						new InputStreamReader(p.getInputStream()));

				String line;				
				while ((line = in.readLine()) != null) {
					cache.add(line);
				}				

			} catch (IOException e) {
				// take action using the instance of logger
				logger.log(Level.SEVERE, "[EXCEPTION THROWN]" , e);		
			} finally {
				try {
					if (in != null) in.close();
				} catch (IOException e) {
					// take action using the instance of logger
					logger.log(Level.SEVERE, "[EXCEPTION THROWN]" , e);		
				}
			}

			logger.exiting(RunThread.class.getPackage().getName(), "run");

		}	
	}
}
