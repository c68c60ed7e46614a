package melderia.apps.unix.wsu;

import java.io.IOException;

/**
 * <code>WsuHelp</code> is used to show the help document on
 * current screen depending on context
 */
public class WsuHelp{	
	
	/** The help file name for the requested page */
	private String mHtmlFile;	

	/** nls contains the messages read from the locale-based nls file **/
	private WsuNls nls;
	
    /** config contains any messages read from the properties file */
	private WsuConfig config;
	
	/**
	 * Constructor for WsuHelp
	 */
	public WsuHelp(){
		this.nls = new WsuNls();
		this.config = new WsuConfig();
	}	

	/**
	 * Opens the help document for the given page in the browser
	 * @param page int indicates which page is trying to get help
	 */
	public int load(int page){

            // A page number outside 0 to 12 leaves mHtmlFile at its previous value, or null on the
            // first call, so the previous or a null file name is used.
            switch (page) {
                case 0 :
                    mHtmlFile = "wireless_info.html";
                    break;
                case 1 :
                    mHtmlFile = "connect_cable.html";
                    break;
                case 2 :
                    mHtmlFile = "printer_selection.html";
                    break;
                case 3 :
                    mHtmlFile = "disconnect_cable.html";
                    break;
                case 4 :
                    mHtmlFile = "choose_network_a.html";
                    break;
                case 5 :
                    mHtmlFile = "choose_network_b.html";
                    break;
                case 6 :
                    mHtmlFile = "finding_WPA.html";
                    break;
                case 7 :
                    mHtmlFile = "finding_WEP_key.html";
                    break;
                case 8 :
                    mHtmlFile = "advanced_wireless_setup.html";
                    break;
                case 9 :
                    mHtmlFile = "printer_cannot_connect_a.html";
                    break;
                case 10 :
                    mHtmlFile = "printer_cannot_connect_b.html";
                    break;
				case 11 :
                    mHtmlFile = "network_security_a.html";
                    break;
				case 12 :
                    mHtmlFile = "network_security_b.html";
                    break;
            }

            try{
                // The path is passed as one argument, so it may contain spaces.
                Runtime.getRuntime().exec(new String[] {"firefox",
                                           config.getString("wsu.path") + "docs/help/WSU/" +
                                           nls.getNls("wsu.docs") + "/" +
                                           mHtmlFile});			
            } catch (IOException ex){
                // Only an IOException from exec is caught; a missing config or nls key still
                // throws.
                System.out.println("Unable to launch browser.");
            }

            // Always returns 0, whether or not the browser started.
            return 0;
	}
}
