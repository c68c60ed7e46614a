/*
 * Answers questions about the printers known to CUPS by running external commands and parsing
 * their text output. lpstat -v, located through PathFinder, lists each queue with its device URI.
 * A findby_usblp.sh script under the driver root lists attached USB printers as
 * semicolon-separated lines: the first field is a port number, the second a model name, and the
 * third the value getAttachedURIs returns. The public methods keep no state between calls and
 * rerun these commands as needed. Queues and models are then narrowed through each queue's PPD
 * (CupsPPD), ReleaseConfig product data or ProductSpecific model support.
 */
package melderia.apps.tools.os;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.cups.CupsPPD;
import melderia.apps.tools.log.LogFactory;

public class LSDevice 
{
	/**
	 * These three values are what getConnectionType returns, apart from null when the description
	 * cannot be examined.
	 */
	public static String NETWORK_ADAPTER = "Network";
	public static String USB_ADAPTER = "USB";
    public static String UNDEFINED = "UNDEFINED";

    private static String USB_BACKEND_PATH = "/usr/lib/cups/backend/usb";
    /**
     * Resolved once when the class loads, from the driver root ReleaseConfig reports at that
     * moment.
     */
    private static String FINDBY_USBLP_PATH = ReleaseConfig.getDriverRootPath() + "bin/.scripts/findby_usblp.sh";

    private static Logger mLogger = LogFactory.setDefaultAndGet("LSDevice");

    private static List<String> runUSBBackend()
    {
        List<String> output = new ArrayList<String>();
        ProcessRunner r = new ProcessRunner();

        if (r.run(USB_BACKEND_PATH) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
            r.hasOutputLines())
        {
            output = r.getOutputLines();
        }
        else
        {
            mLogger.info("Failed running usb Backend");
        }

        return output;
    }
    /**
     * Runs the USB listing script with no arguments and returns its output lines. A failed run or
     * empty output gives an empty list, so callers can iterate without a null check.
     */
    private static List<String> runFindByUsbLp()
    {
        List<String> output = new ArrayList<String>();
        ProcessRunner r = new ProcessRunner();

        if (r.run(FINDBY_USBLP_PATH) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
            r.hasOutputLines())
        {
            output = r.getOutputLines();
        }
        else
        {
            mLogger.info("Failed running usb Backend");
        }

        return output;
    }
    /**
     * Runs lpstat -v for all queues, finding its path through PathFinder on every call. Like the
     * script runner, it yields an empty list rather than null when the command fails or prints
     * nothing.
     */
    private static List<String> runLPSTAT()
    {
    	List<String> output = new ArrayList<String>();
    	ProcessRunner r = new ProcessRunner();

    	String lpStatHome = PathFinder.find("lpstat");
    	if (r.run(lpStatHome, "-v") == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
    			r.hasOutputLines())
    	{
    		output = r.getOutputLines();
    	}
    	else
    	{
    		mLogger.info("Failed running lpstat");
    	}

    	return output;
    }
    /**
     * Same as the no-argument form but limited to one queue, so the output is that queue's "device
     * for" line.
     */
    private static List<String> runLPSTAT(String queuename)
    {
    	List<String> output = new ArrayList<String>();
    	ProcessRunner r = new ProcessRunner();

    	String lpStatHome = PathFinder.find("lpstat");
    	if (r.run(lpStatHome, "-v", queuename) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED &&
    			r.hasOutputLines())
    	{
    		output = r.getOutputLines();
    	}
    	else
    	{
    		mLogger.info("Failed running lpstat");
    	}

    	return output;
    }

    /**
     * Classifies a queue by the scheme in its description line. Any network scheme (the configured
     * backend, socket, ipp, http or lxnet) wins over usb, so a line containing both counts as
     * Network.
     */
    public static String getConnectionType(String queuename)
    {
    	String deviceURI = getDeviceDescription(queuename);
    	String connectionType = null;

    	boolean netFound = false;
    	boolean usbFound = false;
    	boolean socketFound = false;
    	boolean ippFound = false;
    	boolean httpFound = false;
    	boolean lxnetFound = false;

    	// If getDeviceDescription returned null (every output line empty), contains throws. The
    	// exception message is logged and null is returned.
    	try
    	{
    		netFound = deviceURI.contains(ReleaseConfig.getnetbackend() + "://");
    		usbFound = deviceURI.contains("usb://");
    		socketFound = deviceURI.contains("socket://");
    		ippFound = deviceURI.contains("ipp://");
    		httpFound = deviceURI.contains("http://");
    		lxnetFound = deviceURI.contains("lxnet://");
    		if(netFound || socketFound || ippFound || httpFound || lxnetFound)
    		{
    			connectionType = NETWORK_ADAPTER;
    		}

    		else
    			if(usbFound)
    			{
    				connectionType = USB_ADAPTER;
    			}
    			else
    			{
    				connectionType = UNDEFINED;
    			}
    	}
    	catch (Exception ex)
    	{
    		mLogger.info(ex.getMessage());
    	}

    	mLogger.info("Connection Type: " + connectionType);

    	return connectionType;
    }

    /**
     * Returns everything after the first "<backend>://" in the queue's description line, up to the
     * end of the line, so a line ending in "<backend>://printer1" gives "printer1". Null when the
     * scheme is absent, including when the description is UNDEFINED.
     */
    public static String getNetworkPort(String queuename)
    {
    	String networkPort = null;
    	String netDeviceURI = getDeviceDescription(queuename);
    	String netBackend = ReleaseConfig.getnetbackend() + "://";
    	if(netDeviceURI.indexOf(netBackend) != -1)
    	{

    		networkPort = netDeviceURI.substring(netDeviceURI.indexOf(netBackend) + netBackend.length());
    	}

    	mLogger.info("Network Port: " + networkPort);

    	return networkPort;
    }

    /**
     * Finds the script line for the printer behind a USB queue: the part of the queue's URI after
     * the vendor segment must appear in the line. The first such line's leading field is parsed as
     * the port. Returns -1 when no line matches or any step throws, since exceptions are only
     * logged.
     */
    public static int getUSBPort(String queuename)
    {
    	String usbModelName = getUSBDeviceName(queuename);
    	String usbAttach = null;
    	boolean foundUSBAttach = false;

    	int usbPort = -1;

    	try
    	{
    		List<String> outputLines = runFindByUsbLp();
    		String[] list = new String[outputLines.size()];
    		int i = 0;

    		for (String usbInfo : outputLines)
    		{
    			if(!usbInfo.isEmpty())
    			{
    				list[i] = usbInfo;
    				if(null != usbModelName)
    				{
    					foundUSBAttach = list[i].contains(usbModelName);
    					if(foundUSBAttach)
    					{
    						usbAttach = list[i];
    						break;
    					}
    				}
    				i++;
    			}
    		}

    		if(null != usbAttach)
    		{
    			// The port is the text before the first semicolon, e.g. "2;..." gives 2.
    			String[] token = usbAttach.split(";");
    			usbPort = Integer.parseInt(token[0]);
    		}
    	}

    	catch (Exception e)
    	{
    		mLogger.info(e.getMessage());
    	}

    	mLogger.info("USB Port: " + usbPort);

    	return usbPort;
    }

    public static String getUSBDeviceName(String queuename)
    {
    	String usbDeviceName = null;
    	String usbDeviceURI = getDeviceDescription(queuename);

    	usbDeviceName = usbDeviceURI.substring(usbDeviceURI.indexOf("/", usbDeviceURI.indexOf("/", usbDeviceURI.indexOf("usb://")) + 2) + 1);

    	mLogger.info("Device Name: " + usbDeviceName);

    	return usbDeviceName;
    }

    /**
     * Runs lpstat -v for the queue and returns the last non-empty output line whole, not just the
     * URI, so callers search it with contains or indexOf. Returns UNDEFINED when lpstat failed or
     * printed no lines, and null when every line was empty.
     */
    public static String getDeviceDescription(String queuename)
    {
    	String deviceURI = null;
    	List<String> outputLines = runLPSTAT(queuename);

    	if(outputLines.size() > 0)
    	{
    		for (String queue : outputLines)
    		{
    			if(!queue.isEmpty())
    			{
    				deviceURI = queue;
    			}
    		}
    	}
    	else
    	{
    		deviceURI = UNDEFINED;
    	}

    	mLogger.info("Device URI: " + deviceURI);

    	return deviceURI;
    }

    /**
     * Keeps lpstat queues whose device line has, as a space-separated token, the third field of
     * some script line. Queues whose PPD model has no product configuration are then dropped.
     */
    public static List<String> getAttachedQueueNames()
    {
        List<String> queueNames = new ArrayList<String>();
        List<String> lpStatLines = new ArrayList<String>();
        List<String> usbLpLines = new ArrayList<String>();

        lpStatLines = runLPSTAT();
        usbLpLines = runFindByUsbLp();

        for(String lpStatLine : lpStatLines)
        {
	        String lpStatToken[] = lpStatLine.split(" ");

            String queue = lpStatLine.substring(lpStatLine.indexOf("device for ") + 11, lpStatLine.indexOf(":"));

	        // The labelled break leaves the script-line loop at the first match, so each lpstat
	        // line adds its queue at most once.
	        attached:
	        for(String usbLp : usbLpLines)
	        {
	        	String[] usbToken = usbLp.split(";");
	        	String usbModelName = usbToken[2];

	        	for (int i=0; i < lpStatToken.length; i++)
	        	{
	        		// A token must equal the field exactly; a field that is only part of a token
	        		// does not match.
	        		if (lpStatToken[i].compareTo(usbModelName) == 0)
	        		{
	        			queueNames.add(queue);
	        			break attached;
	        		}
	        	}
	        }
        }

        queueNames = filterQueueNames(queueNames);

        mLogger.info("Queuenames: " + queueNames);

        return queueNames;
    }
    
    /**
     * Keeps, in order, each queue whose PPD ModelName has a non-null ReleaseConfig product config;
     * one PPD is opened per queue.
     */
    private static List<String> filterQueueNames(List<String> queueNames)
    {
    	List<String> filtered = new ArrayList<String>();

		for(String queue : queueNames)
		{
			CupsPPD ppd = new CupsPPD(queue);
			String modelName = ppd.getAttribute("ModelName");
			ProductConfig prod = ReleaseConfig.getProductConfig(modelName);
			
			if(prod != null)
				filtered.add(queue);
		}
		return filtered;
    }

    /**
     * Gives one ModelName per attached queue, in the same order, so two queues on the same model
     * give that name twice.
     */
    public static List<String> getAttachedModelNames()
    {
        List<String> modelNames = new ArrayList<String>();
        List<String> queueNames = getAttachedQueueNames();
        
        for(String queueName : queueNames)
        {
            CupsPPD ppd = new CupsPPD(queueName);
            String modelName = ppd.getAttribute("ModelName");
            modelNames.add(modelName);
        }
        
        return modelNames;
    }

    /**
     * Returns each script line's leading field as an int, in output order, or null (not an empty
     * array) when the script gives nothing. A non-numeric first field throws NumberFormatException
     * out of this method, since nothing here catches it.
     */
    public static int[] getAttachedUsbPorts()
    {
        int[] usbPort = null;
        List<String> usbOutput = new ArrayList<String>();

        usbOutput = runFindByUsbLp();

        if (usbOutput.size() > 0)
        {
        	usbPort = new int[usbOutput.size()];

            int i = 0;
        	for (String output : usbOutput)
        	{
        		String[] usbToken = output.split(";");
        		usbPort[i++] = Integer.parseInt(usbToken[0]);
            }
        }

        mLogger.info("usbPort: " + usbPort);

        return usbPort;
    }

    /**
     * Collects the third semicolon field of every script line; each line needs at least three
     * fields, or the indexing throws.
     */
    public static List<String> getAttachedURIs()
    {
        List<String> uriList = new ArrayList<String>();
        List<String> usbOutput = new ArrayList<String>();

        usbOutput = runFindByUsbLp();

        if (usbOutput.size() > 0)
        {
        	for (String usbLine : usbOutput)
        	{
        		String[] usbURI = usbLine.split(";");
        		uriList.add(usbURI[2]);
            }
        }

        mLogger.info("uriList: " + uriList);

        return uriList;
    }

    public static String getModelName (String queueName)
    {
    	CupsPPD ppd = new CupsPPD(queueName);

    	return ppd.getAttribute("ModelName");
    }

    /**
     * Lists network queues as "queue:uri" strings. A line qualifies when it contains the
     * configured backend name anywhere. It is kept only if the PCFileName from the queue's PPD
     * names a file that exists under the driver root's etc directory.
     */
    public static List<String> getAttachedNetwork()
    {
        List<String> printerNetAttached = new ArrayList<String>();
        List<String> resultNetAttached = new ArrayList<String>();
        String netbackend = ReleaseConfig.getnetbackend();

        String queueName = null;
        String uri = null;

        resultNetAttached = runLPSTAT();

        if (resultNetAttached.size() > 0)
        {
        	for (String result : resultNetAttached)
        	{
        		if (result.lastIndexOf(netbackend) != -1)
        		{
        			String list[] = result.split("\\s");

        			// getQueueNameIndex picks the token before a standalone ":" or else the second
        			// to last token. "device for Office: <backend>://host" has four tokens, giving
        			// index 2 and "Office:", then "Office" once the colon is removed.
        			queueName = list[getQueueNameIndex(result)].replace(":", "");

        			// A non-breaking space before the colon survives both the \s split and
        			// StringTokenizer, since neither treats U+00A0 as whitespace, so it is trimmed
        			// here.
        			if(queueName.charAt(queueName.length()-1) == '\u00a0')
        			{
        				queueName = queueName.substring(0,(queueName.length()-1));
        			}

        			// The URI is the last token with the scheme prefix removed, so
        			// "<backend>://host" becomes "host".
        			uri = list[getURIIndex(result)].replace(netbackend + "://", "");

        			CupsPPD ppd = new CupsPPD(queueName);
        			String ppdFile = ppd.getAttribute("PCFileName");

        			if (new File(ReleaseConfig.getDriverRootPath() + "etc/" + ppdFile).exists())

        				printerNetAttached.add(queueName + ":" + uri);
        		}
        	}
        }
        return printerNetAttached;
    }

    /**
     * Returns the model field of each script line whose model ProductSpecific supports, in output
     * order. Duplicates are kept, and an empty array means none.
     */
    public static String[] getUSBPrinterModelAttached()
    {
    	List<String> usbAttached = new ArrayList<String>();
    	List<String> usbSupportedModel = new ArrayList<String>();
    	int counter = 0;


    	usbAttached = runFindByUsbLp();

    	if (usbAttached.size() > 0)
    	{
    		for (String result : usbAttached)
    		{
    			String usb[] = result.split(";");
    			String modelName = usb[1];
    			 
    			if(ProductSpecific.isModelNameSupported(modelName))
    			{
    				usbSupportedModel.add(modelName);
    				counter ++;
    			}
    		}
    	}

    	return usbSupportedModel.toArray(new String[usbSupportedModel.size()]);
    }

    /**
     * Returns the third field of the first script line containing modelName anywhere, provided the
     * model is supported. Because this is a substring match, "ABC" also matches a line for "ABC2".
     * Null when nothing matches.
     */
    public static String getURI(String modelName)
    {
    	String uri = null;
    	List<String> usbAttached = new ArrayList<String>();

    	usbAttached = runFindByUsbLp();

    	if (usbAttached.size() > 0)
    	{
    		for (String result : usbAttached)
    		{
    			if (result.indexOf(modelName) >=0 && ProductSpecific.isModelNameSupported(modelName))
    			{
    				String list[] = result.split(";");
    				uri = list[2];
    				break;
    			}
    		}
    	}

    	mLogger.info("uri: " + uri);

    	return uri;
    }

    /**
     * Builds a device path from the line whose model field equals modelName exactly. With no
     * break, the last matching line wins when several printers share a model; null when none
     * match.
     */
    public static String getUSBPortFromModelName(String modelName)
    {
    	String usbPort = null;
    	List<String> usbAttached = new ArrayList<String>();

    	usbAttached = runFindByUsbLp();

    	if (usbAttached.size() > 0)
    	{
    		for (String result : usbAttached)
    		{
    			if (result.split(";")[1].equals(modelName))
    			{
    				String[] usbToken = result.split(";");
    				// Parsing the field as an int drops leading zeros.
    				usbPort = "/dev/usb/lp" + Integer.toString(Integer.parseInt(usbToken[0]));
    			}
    		}
    	}

    	mLogger.info("usbPort: " + usbPort);

    	return usbPort;
    }

    public static int getUSBPortNumberFromModelName(String modelName)
    {
    	int usbPortNumber = -1;

    	String usb = getUSBPortFromModelName(modelName);
    	// The number after "lp" in the device path, as getUSBPort gives it, so "/dev/usb/lp12"
    	// gives 12; with no such printer attached it stays -1.
    	if (usb != null) {
    		usbPortNumber = Integer.parseInt(usb.substring(usb.lastIndexOf("lp") + 2));
    	}

    	mLogger.info("usbPortNumber: " + usbPortNumber);

    	return usbPortNumber;
    }

    /**
     * Pairs each supported model with its port field exactly as printed, so "Model=03" keeps the
     * zeros that getUSBPortFromModelName drops.
     */
    public static List<String> getUSBPrinterModelPortAttached()
    {
    	List<String> usbPrinterModelPortAttached = new ArrayList<String>();
    	List<String> usbAttached = new ArrayList<String>();

    	usbAttached = runFindByUsbLp();

    	if (usbAttached.size() > 0)
    	{
    		for (String result : usbAttached)
    		{
    			String usbToken[] = result.split(";");
    			String modelName = usbToken[1];

    			if(ProductSpecific.isModelNameSupported(modelName))
    			{
    				String usbPort = usbToken[0];

    				usbPrinterModelPortAttached.add(modelName + "=" + usbPort);
    			}
    		}
    	}
    	mLogger.info("usbPrinterModelPortAttached" + usbPrinterModelPortAttached);

    	return usbPrinterModelPortAttached;
    }

    public static List<String> getUSBQueues()
	{
		System.out.println("getUSBQueues");

		List<String> usbQueues = new ArrayList<String>();
		List<String> queueList = new ArrayList<String>();

		queueList = runLPSTAT();
		
		if (queueList.size() > 0)
		{
			for (String queue : queueList)
			{
				if (queue.lastIndexOf("usb://") != -1)
				{
					String list[] = queue.split("\\s");

        			String queueName = list[getQueueNameIndex(queue)].replace(":", "");

        			if(queueName.charAt(queueName.length()-1) == '\u00a0')
        			{
        				queueName = queueName.substring(0,(queueName.length()-1));
        			}

        			CupsPPD ppd = new CupsPPD(queueName);
        			String ppdFile = ppd.getAttribute("PCFileName");
        			
        			System.out.println("ppdFile ="+ReleaseConfig.getDriverRootPath() + "etc/" + ppdFile );

        			if (new File(ReleaseConfig.getDriverRootPath() + "etc/" + ppdFile).exists())
        				usbQueues.add(queueName);
				}
			}
		}

		return usbQueues;
	}

	private static int getQueueNameIndex(String stringResult)
	{
		int numberOfTokens = new StringTokenizer(stringResult).countTokens();
		String[] splitString= stringResult.split("\\s");
		int counter = 0;

		//When character next to queue is non-whitespace it defaults to the numberofTOkens -2
		int returnValue = (numberOfTokens-2);

		for(counter = 0; counter < numberOfTokens; counter++)
		{
			if (splitString[counter].equals(":"))
			{
				returnValue = (counter-1);
				break;
			}
		}
		return returnValue;
	}

	/**
	 * The URI is taken as the last token, counted by StringTokenizer.
	 */
	private static int getURIIndex(String stringResult)
	{
		int numberOfTokens = new StringTokenizer(stringResult).countTokens();

		return numberOfTokens-1;
	}
	
	/**
	 * Lists every lpstat queue whose PPD model ProductSpecific supports. The queue name is the
	 * trimmed text from three characters past the first "for" up to the first colon.
	 */
	public static List<String> getSupportedQueues()
	{
        List<String> queueNames = new ArrayList<String>();
        List<String> lpStatLines = new ArrayList<String>();

        lpStatLines = runLPSTAT();

        for(String lpStatLine : lpStatLines)
        {
        	int forIndex = lpStatLine.indexOf("for");
        	int firstColon = lpStatLine.indexOf(":");
        	String queue = lpStatLine.substring(forIndex + 3, firstColon).trim();
        	
        	String modelName = LSDevice.getModelName(queue);
        	
        	if(ProductSpecific.isModelNameSupported(modelName))
        	{
        		queueNames.add(queue);
        	}
        	
        }
    	mLogger.info("queueNames: " + queueNames);
		return queueNames;
	}
	
	/**
	 * Labels each supported model with a one-based number, the port field plus one, so a port of 0
	 * gives "Model #1". A non-numeric port throws out of the method.
	 */
	public static List<String> getUSBModelNamePortAttached()
	{
    	List<String> usbPrinterModelPortAttached = new ArrayList<String>();
    	List<String> usbAttached = new ArrayList<String>();

    	usbAttached = runFindByUsbLp();


    	if (usbAttached.size() > 0)
    	{
    		for (String result : usbAttached)
    		{
    			String usbToken[] = result.split(";");
    			String modelName = usbToken[1];

    			if(ProductSpecific.isModelNameSupported(modelName))
    			{
    				String usbPort = usbToken[0];

    				int usbNumber = Integer.parseInt(usbPort) + 1;

    				usbPrinterModelPortAttached.add(modelName + " #" + usbNumber);
    			}
    		}
    	}
    	mLogger.info("modelnames: " + usbPrinterModelPortAttached);

    	return usbPrinterModelPortAttached;
	}

	/**
	 * Gives the same answer as ProductSpecific.isModelNameSupported and logs the result.
	 */
	public static boolean isProductSupported(String modelName)
	{
        boolean isSupported = false;

        if (ProductSpecific.isModelNameSupported(modelName))
        {
            isSupported = true;
        }

        mLogger.info("isSupported: " + isSupported);

        return isSupported;
	}
}
