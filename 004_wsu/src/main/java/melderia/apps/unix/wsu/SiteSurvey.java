package melderia.apps.unix.wsu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * This is the SiteSurvey class that polls the wireless network for sites using wsulist.
 * When a site is selected, it is also marked as the selected site.
 */
public class SiteSurvey implements Runnable
{
  private String cmdPath;
  private String searchSite; // The wsulist command line
  private String sites;         // The raw data captured from executing the above command
  private String usb;          
  private String [] cells;      // All site details received (not yet parsed)
  private String [] ctype_cells;     // All site details received from original details(not yet parsed)
  private String selected_site = "";// Selected site
  private int selected;         // Selected Site index position.
  private int orig_number_of_cells = 0;
  private int number_of_cells = 0;// Number of sites discovered
  private boolean thread_enable = true;
  private boolean refresh_enable = false;
  private String ssid_connected;
  private String site_connected;
  private String cType;

  private Sites caller;

  private Vector<Site> siteList; 		// Vector which stores site details
  private Vector<Site> parsedSites;

  private WsuConfig config;

  /**
    * SiteSurvey() constructor.
    * @param usb USB port passed to wsulist.
    * @param sites The Sites panel that owns this survey.
    */
  public SiteSurvey(String usb, Sites sites)
  {
     caller = sites;
     this.usb = usb;
  	 siteList = new Vector<Site>();
    parsedSites = new Vector<Site>();
    config = new WsuConfig();

    // The command is the configured bin directory followed by "wsulist -x" and the USB port, split
    // on spaces by Runtime.exec.
    searchSite = config.getString("wsu.bin") +"wsulist -x "+usb;

    // Whatever the script prints, with line breaks dropped, is the SSID later compared against
    // each site to move it to the top.
    site_connected = execute(config.getString("wsu.scripts")+"getConnectedSite.sh");

    System.out.println("Host connected to : "+site_connected);

  }

  public void createSearchSite()
  {
  	System.out.println("USB :"+ usb);
  	searchSite = config.getString("wsu.bin") +"wsulist -x "+usb;
  }

  /**
  ** setUSB - gets the changed usb, creates searchsite for wsulist
  **/
  public void setUSB(String usb)
  {
  	// The command must be rebuilt before the sites are cleared and the panel restarts a new
  	// survey, or the old port would be polled.
  	this.usb = usb;
  	createSearchSite();
  	this.resetSites();
  	
  	caller.setNewUsb(usb);
  	caller.restartSurvey();
  }

  /**
  * run() - Runs a survey pass, then waits 20 seconds.
  */
  public void run()
  {
    // With ctr starting at 1, the loop body runs only once; each survey is a single poll followed
    // by a 20 second wait.
    int ctr = 1;

    do
    {
	    if(thread_enable == true)
	    {
	    	System.out.println("[THREAD 2]: RUN");
		 	try
		 	{
		 		refresher();
		 	}
		 	catch(Exception e)
		 	{
		 		System.out.println("Exception from refresher()!");
		 		e.printStackTrace();
		 	}
	    }

	    if(thread_enable == true)
	    {
		 	try
		 	{
		 		// The wait is skipped while the thread is disabled, so the thread then ends at
		 		// once.
		 		Thread.sleep(20000);
		 	}
	    	catch(Exception e)
	    	{
	    		System.out.println("[ERROR]:");
	    		e.printStackTrace();
	    		System.exit(-1);
	    	}
	    }

    }while(--ctr > 0);
  }

  /**
  * refresher() - Actual Polling of sites.
  * Invoked by run().
  */
  public void refresher()
  {
    System.out.println("[THREAD 2] wsulist command : "+searchSite);
    sites = execute(searchSite);
  	 System.out.println("[THREAD 2] Raw : "+sites);
  	 // Sites are separated by "&&::&&"; the last piece is not a site, so the count is one less
  	 // than the pieces. Output "a&&::&&b&&::&&x" gives 2 sites.
  	 cells = sites.split("&&::&&");
  	 // Empty output splits into one empty piece, so the count becomes 0 and no sites are parsed.
  	 number_of_cells = Array.getLength(cells) - 1;
  	 System.out.println("[THREAD 2] Number of sites : "+number_of_cells);
    setSiteDetails();//Add site into vector

	// ctype_cells is set only by getPrinterType(); until then cType stays empty.
	if(ctype_cells == null)
	{
		cType = "";
	}
	else
	{
		orig_number_of_cells = Array.getLength(ctype_cells) - 1;
		// The last piece is expected to hold "key=value"; without an '=', as when the command
		// printed nothing, the type is empty.
		String [] ctype_key_value = ctype_cells[orig_number_of_cells].split("=");
		cType = (ctype_key_value.length > 1) ? ctype_key_value[1] : "";
		System.out.println("CTYPE:"+cType);
	}
 }

  /**
  * getPrinterType() - to get ctype
  */
public String getPrinterType()
{

	/* checking ctype again */
	searchSite = config.getString("wsu.bin") +"wsulist -x "+usb;
	sites = execute(searchSite);


	ctype_cells = sites.split("&&::&&");

	// Same rule as in refresher(): the trailing piece after the last site separator carries the
	// type value, and output without one gives an empty type.
	orig_number_of_cells = Array.getLength(ctype_cells) - 1;
	String [] ctype_key_value = ctype_cells[orig_number_of_cells].split("=");
	cType = (ctype_key_value.length > 1) ? ctype_key_value[1] : "";
	System.out.println("CTYPE:"+cType);

	return cType;
}

private void setSiteDetails()
{
	  // The map is shared across sites, so a field missing from one site keeps the value from the
	  // site before it.
	  Map<String,String>detail_hash = new HashMap<String,String>();
	  // 333 is the index left in place when no site matches the selected SSID.
	  selected = 333;
	  parsedSites.clear();
	  for(int it = 0; it < number_of_cells; it++)//loop through the details and add them to the hashtable.
	  {
				// Fields inside one site are separated by "&&:&&" and each field is "key=value",
				// split at the first '=' so an empty value stays an empty string; a field without
				// '=' throws at index 1.
				String [] details = cells[it].split("&&:&&");
				int number_of_details = Array.getLength(details);

				int it2;
				for(it2 = 0; it2 < number_of_details; it2++)
				{
						String [] key_value = details[it2].split("=", 2);
						String key = key_value[0];
						String value = key_value[1];
					
						if(value !=null || key != null)
						detail_hash.put(key, value);
				}
				String ssid  	 = detail_hash.get("ssid");
				String signal 	 = detail_hash.get("signal");
				String security  = detail_hash.get("security");
				String channel   = detail_hash.get("channel");
				String mode      = detail_hash.get("mode");
				
		   // find the insert position ordered by signal strength
		   for(it2=0;it2<parsedSites.size();it2++)
		   {
			Site temp=parsedSites.elementAt(it2);
			// A signal containing ':' is inserted at the front instead of being compared, and the
			// sites already placed there are passed over, which keeps parseInt off both.
			if(signal.contains(":")){
				break;
			}
			else if(!temp.getStrength().contains(":") && Integer.parseInt(temp.getStrength())>= Integer.parseInt(signal)){
				System.out.println("true");
				break;}
        }
		parsedSites.insertElementAt(new Site(ssid,signal,security,channel,mode),it2);
		System.out.println("[THREAD 2] : Parse Data "+ssid+"\t"+signal+"\t"+security);
	  }
	  
	  // The busy state from a manual refresh ends only when every parsed site made it into the
	  // list.
	  if(caller.getClickRefeshFlag() && (parsedSites.size()==number_of_cells)){
		 caller.setAfterRefresh();
	     selected_site="";
	  }
	  
	  // move the connected site to the top of the list
	  for(int it = 0; it < number_of_cells; it++)
	  {
		  Site temp = parsedSites.elementAt(it);

		  if(site_connected.equals(temp.getSSID()))
		  {
			   parsedSites.insertElementAt(parsedSites.get(it), 0);
			   parsedSites.removeElementAt(it+1);
		   }
	  }

	// siteList is cleared and refilled, not replaced, so the Vector handed out by getSites() stays the
	// same object.
	siteList.clear();
	for(int it3 = 0; it3 < number_of_cells;it3++)
	{
	  siteList.add(parsedSites.get(it3));
	}

	  for(int it = 0; it < siteList.size(); it++)
	  {
		  Site temp = siteList.elementAt(it);

		  if(selected_site.equals(temp.getSSID()))
		  {
			  System.out.println("Match");
		  		selected = it;
		  		break;
		  }
	  }
	  System.out.println("[THREAD] : "+selected);
	  
	  // The list is pushed to the panel only after setThreadEnable(), which is called once the
	  // first results are shown.
	  if(refresh_enable)
           caller.refreshList();
}

  /**
  * Send Network Sites to SiteCellRenderer
  */
  public Vector getSites()
  {
  		return siteList;
  }

	public int getNumSites()
	{
		return siteList.size();
	}

  /**
  * Reset the Vector
  */
  public void resetSites()
  {
		siteList.clear();
  }

  /**
  * Get Selected Site index
  */
  public int getSelected()
  {
		return selected;
  }

  /**
  * Set Selected Site index
  */
  public void setSelected(String selectedsite)
  {
		selected_site = selectedsite;

		for(int it = 0; it < siteList.size(); it++)
	  	{
		  	Site temp = siteList.elementAt(it);

		  	if(selected_site.equals(temp.getSSID()))
		  	{
				System.out.println("Match");
		  		selected = it;
		  		break;
		  	}
	  	}

  }

  public void setThreadEnable()
  {
		thread_enable = true;
		refresh_enable = true;
  }

    public void setThreadDisable()
  {
		thread_enable = false;
		refresh_enable = false;
  }

  /**
  * execute() - Actual execution of external scripts.
  */
  private String execute(String command)  //External Command Handler
  {
	Process p;
	String s="",retval="";
	try 
	{
		// stdout is read to the end before stderr; output is joined with no separators.
		p = Runtime.getRuntime().exec(command);
		BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
		BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
		while ((s = stdInput.readLine()) != null) {
				   retval += s;
		}
			 while ((s = stdError.readLine()) != null) {
			        System.out.println("FROM WSULIST :" + s);
			 }
		stdInput.close();
		stdError.close();
	} 
	catch (IOException e)
	{
			System.out.println("[ERROR]:");
			e.printStackTrace();
			// Any failure to start or read the command ends the whole program.
			System.exit(-1);
	}

	return retval;

  }

}
