package melderia.apps.unix.wsu;

import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.os.ProcessRunner;
import melderia.apps.ui.framework.IWizardService;

/**
* This class is used to check the current usb connected device whether 
* it support wireless or does not support
*/
public class WirelessSupport {
	
	/**
	 * NEITHER: value for the usb connected device triplet value is 0
	 */
	private static final byte NEITHER = 0;
	
	/**
	 * WIRED: value for the usb connected device triplet value is 1
	 */
	private static final byte WIRED = 1;
	
	/**
	 * WIRELESS: value for the usb connected device triplet value is 2
	 */
	private static final byte WIRELESS = 2;
	
	/**
	 * BOTH: value for the usb connected device triplet value is 3
	 */
	private static final byte BOTH = 3;
	
	/**
	 * Static, so every instance shares one value; each constructor call and each triplet lookup
	 * overwrites it from its own session.
	 */
	private static String usb=null;
	
	/**
	 * session: field for the session object 
	 */
	private IWizardService session;
	
	/**
	 * mLogger: field for the logger 
	 */
	private static Logger mLogger = LogFactory.setDefaultAndGet("WirelessSupport");
	
	/**
	 * config: field for the configuration property file object 
	 */
	private WsuConfig config;
	
	/**
     * Constructor for WirelessSupport
	 * @param session
	 */
	public WirelessSupport(IWizardService session){
		
		this.session=session;
		// Read once here and again before every wsulist run, so a later change to the session's
		// endpoint is picked up.
		usb = (String) session.get("usbendpoint");
		config= new WsuConfig();
	}
	
	/**
	 * To check the wireless support
	 * @return (boolean)true/false
	 */
	public boolean isWirelessSupported()
	{
		boolean ret = false;
        // Each call to getWifiTripletValue runs wsulist again, so this condition can start the
        // external command twice.
        if ((getWifiTripletValue() == WIRELESS) || (getWifiTripletValue() == BOTH))
        {
            ret = true;
        }
        
        return ret;
	}
	
	/**
	 * For getting the triplet value.
	 * @return (byte) finalTripletValue
	 */
	 private byte getWifiTripletValue()
	 {
		 // Stays 0 (NEITHER) when the command does not complete or prints nothing, so
		 // isWirelessSupported then returns false.
		 byte finalTripletValue = NEITHER;
		 String tripletValues = null;
		 // "0" (NEITHER) when no line holds the wifisupport marker.
		 String lastTripletValue = "0";
		 
		 ProcessRunner r = new ProcessRunner();
		 String wsulistCommand = config.getString("wsu.bin") + "wsulist";
		 
		 // The endpoint is passed to wsulist as the argument after "-m".
		 usb = (String) session.get("usbendpoint");
		 
	        mLogger.info("usb="+usb);
		 
		 mLogger.info("wsulistCommand="+wsulistCommand);
		 
	        if ((r.run(new String[]{wsulistCommand, "-m", usb}) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED) 
	                && r.hasOutputLines()){
	        	
	            String[] list=new String[r.getOutputLines().size()];	            
	            int i=0;
	            
	            for (String line:r.getOutputLines()){
	               
					// Blank lines are skipped without advancing i, so list holds only non-empty
					// lines in order.
					if(line.isEmpty()) continue;
	                
					list[i]=line;	                
	                
					if (list[i].contains("wifisupport:"))
					{
						//Retrieving the single character that follows the colon as the wifi support triplet value
						int colonIndex = list[i].indexOf(":");
						// Takes exactly one character after the first colon in the line, e.g.
						// "wifisupport:2" gives "2".
						lastTripletValue = list[i].substring(colonIndex + 1, colonIndex + 2);
						
						mLogger.info("lastTripletValue: " + lastTripletValue);
						// Stops at the first matching line; any later wifisupport lines are
						// ignored.
						break;
					}
	                i++;
	            }
	            
	            // Throws NumberFormatException if the character after the colon is not a digit.
	            int rawValue = Integer.parseInt(lastTripletValue);	 
	            
	            //Identifying the raw value and change it to a byte value
	            switch (rawValue) 
				{
					case 0:
						finalTripletValue = NEITHER;
						break;
					case 1:
						finalTripletValue = WIRED;
						break;
					case 2:
						finalTripletValue = WIRELESS;
						break;
					case 3:
						finalTripletValue = BOTH;
						break;
					// Digits other than 0 to 3 leave the result at 0, the same as NEITHER.
					default:
						break;
				}
	        }
	        else
	        	mLogger.info("Unable to run processrunner");
	        
	        mLogger.info("Triplet Value: " + finalTripletValue);
	        return finalTripletValue;
		}
}
