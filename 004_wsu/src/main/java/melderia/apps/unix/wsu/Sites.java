package melderia.apps.unix.wsu;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.LexBusyIcon;

/**
  * Sites is the class that displays the available networks withen the range.
  * This class also offers a checkbox for connecting to another network that
  * the scan results did not show.
  */

public class Sites extends JPanel implements ActionListener,ItemListener
{
  private String ssid;
  private String signal;
  private String security ;
  private String channel;
  private String mode; 
  private String printerType;
  
  private SiteSurvey sitesurvey;		// Instance of the SiteSurvey class
  private SiteCellRenderer renderer;// Instance of the SiteCellRenderer class
  private JList list;						// The main JList component for this page
  private JScrollPane pane;			// The JScrollPane component for the JList
  private JScrollBar scroll;			// The JScrollBar component for the JScrollPane
  private JButton refreshButton;
  private JCheckBox other;			// The JCheckBox for connecting to another network
  private JLabel header;				// The Header label Component for this page
  private JLabel busyLabel;
  private JPanel searchpanel;
  private JPanel listpanel;
  private JPanel errorpanel;
  private GridBagConstraints listgrid;
  private GridBagConstraints searchgrid;
  private GridBagConstraints errorgrid;
  private GridBagConstraints grid;
  private ErrorPanel error;

  private WsuNls props;				// Properties Class Instance
  private IWizardService page;		// Interface for communicating with the wizard this panel is part of.

  /**
   * Counted up by the one second timer; the list is shown once it passes 15.
   */
  private long it = 0;		// Timer task variable because there is a delay of 15 secs before printers
  // get populated from the SiteSurvey component for the First time.
  private boolean retry = false;
  private boolean start_timer = false;
  private boolean hasSelected = false;
  private boolean hasList = false;	// All of these Boolean values are checked as part of the Control
  private boolean selectedOther = false;	// Process of this page.
  private String REFRESH_COMMAND = "refreshbutton";
  private boolean isRefreshClicked = false;
  private WsuConfig config;
  private boolean testMode = false;
  private String usb = null;

  public LexBusyIcon m_busyIcon = new LexBusyIcon();
 
  /**
   * Ticks every second into actionPerformed(), where the source check tells it apart from the
   * Refresh button.
   */
  Timer t = new Timer(1000,this);

  /*
  ** Constructor - Sets default vars, inits gui controls, adds controls to parent widget and other inits
  */
  public Sites(String usb, IWizardService page)
  {
    props = new WsuNls();
    config = new WsuConfig();

    this.usb = usb;
    //Interface needed to manipulate the Wizard that this panel becomes a part of
    this.page = page;

    setLayout(new GridBagLayout());
    grid = new GridBagConstraints();

	listpanel=new JPanel(new GridBagLayout());
	searchpanel=new JPanel(new GridBagLayout());
	errorpanel=new JPanel(new GridBagLayout());

	listgrid = new GridBagConstraints();
	searchgrid = new GridBagConstraints();
	errorgrid = new GridBagConstraints();

	//----for busy icon ------

	busyLabel=new JLabel();	 
	m_busyIcon.assignedToLabel(busyLabel); 

	// In test mode no survey thread is started and the timer is never run, so the list only
	// appears through other calls.
	if((page.get("TestMode") != null) && (page.get("TestMode").equals("true")))
		testMode = true;

    if(testMode == false)
    {
		// The survey starts before the panels are built because addsearch() reads the printer type
		// from it.
		sitesurvey = new SiteSurvey(this.usb,this);	// Instance of SiteSurvey that survies available networks
		new Thread(sitesurvey).start();
    }

	addlist();
	addsearch();
	adderror();

	grid.fill = GridBagConstraints.HORIZONTAL;
	grid.weightx = 0.5;
	grid.gridx = 0;
	grid.gridy = 0;
	grid.insets = new Insets(0,0,0,0);
	grid.anchor = GridBagConstraints.CENTER;

	add(listpanel, grid);
	add(searchpanel, grid);
	add(errorpanel, grid);
		
	listpanel.setVisible(false);
	errorpanel.setVisible(false);
		
    if(testMode == false)
    {
		t.start();
    }
  }
    /**
     ** addlist() - to add list GUI controls.
     **/
  public void addlist()
  {


		  header = new JLabel();
		  header.setText(props.getNls("wsu.sites.header"));
		  Font f = new Font("Dialog",Font.PLAIN,18); 			// Default Font Type
          header.setFont(header.getFont().deriveFont(header.getFont().getSize() + 5.0f));
		  
		  listgrid.fill = GridBagConstraints.HORIZONTAL;
		  listgrid.weightx = 0.5;
		  listgrid.gridx = 0;
		  listgrid.gridy = 0;
		  listgrid.insets = new Insets(8,10,0,0);
		  listgrid.anchor = GridBagConstraints.FIRST_LINE_START; 
		  listpanel.add(header, listgrid);

		  list = new JList();
		  renderer = new SiteCellRenderer();
		  list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		  list.setCellRenderer(renderer);	// SiteCellRenderer is the JList Cell Renderer

		  list.setVisibleRowCount(6);
		  list.addMouseListener(mouseListener);
		  list.addFocusListener(focuslistener);

		  pane = new JScrollPane(list);
		  scroll = pane.getVerticalScrollBar();
		  pane.setPreferredSize(new Dimension(450,235));
		  pane.setMinimumSize(new Dimension(450,235));
		  
		  listgrid.fill = GridBagConstraints.NONE;
		  listgrid.weightx = 0.5;
		  listgrid.gridx = 0;
		  listgrid.gridy = 1;
		  listgrid.insets = new Insets(20,0,0,0);
		  listgrid.anchor = GridBagConstraints.CENTER;
		  listpanel.add(pane, listgrid);


		  refreshButton= new JButton(props.getNls("wsu.printerSelection.refresh"));
		  refreshButton.addActionListener(this);
		  refreshButton.setActionCommand(REFRESH_COMMAND);
		  f = new Font("Dialog",Font.PLAIN,12);
		  refreshButton.setFont(refreshButton.getFont().deriveFont(refreshButton.getFont().getSize() + 0.0f));
		  refreshButton.setMargin(new Insets(0, 10, 0, 10));
		  
		  listgrid.fill = GridBagConstraints.NONE;
		  listgrid.weightx = 0.5;
		  listgrid.gridx = 0;
		  listgrid.gridy = 2;
		  listgrid.insets =new Insets(3,95,0,0);
		  listgrid.anchor = GridBagConstraints.FIRST_LINE_START; 
		  listpanel.add(refreshButton, listgrid);

		  busyLabel.setFont(f);
		  listgrid.fill = GridBagConstraints.NONE;
		  listgrid.weightx = 0.5;
		  listgrid.gridx = 0;
		  listgrid.gridy = 2;
		  listgrid.insets = new Insets(8,202,0,0);
		  listgrid.anchor = GridBagConstraints.FIRST_LINE_START; 
		  listpanel.add(busyLabel, listgrid);

		  // Checkbox for connecting to a network not in the list
		  other = new JCheckBox(props.getNls("wsu.sites.connectToOther"));
		  other.addItemListener(this);
          other.setFont(other.getFont().deriveFont(other.getFont().getSize() + 0.0f));

		  listgrid.fill = GridBagConstraints.NONE;
		  listgrid.weightx = 0.5;
		  listgrid.gridx = 0;
		  listgrid.gridy = 2;
		  listgrid.insets =new Insets(6,233,0,0);
		  listgrid.anchor = GridBagConstraints.FIRST_LINE_START;
		  listpanel.add(other, listgrid);

		  // Label that acts as a link
          JLabel link = new JLabel();
		  Font linkFont = new Font("Dialog",Font.ITALIC,10);
          link.setFont(linkFont);
          Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
          link.setCursor(handCursor);
          link.setText(props.getNls("wsu.sites.link"));
          link.addMouseListener(linkMouseListener);

          listgrid.fill = GridBagConstraints.NONE;
          listgrid.weightx = 0.5;
          listgrid.gridx = 0;
          listgrid.gridy = 3;
          listgrid.insets = new Insets(0,50,0,0);
          listgrid.anchor = GridBagConstraints.FIRST_LINE_START;
		  listpanel.add(link, listgrid);




          // An empty link text gets a spacer in the same cell so row 3 keeps its height.
          if(link.getText().equals(""))
          {
              JLabel spacer = new JLabel("   ");

              listgrid.fill = GridBagConstraints.NONE;
              listgrid.weightx = 0.5;
              listgrid.gridx = 0;
              listgrid.gridy = 3;
              listgrid.insets = new Insets(0,10,0,0);
              listgrid.anchor = GridBagConstraints.FIRST_LINE_START;
              listpanel.add(spacer, listgrid);
          }

		  page.setHelpButtonEnable(false);
  

  }
   /**
   ** addSearch() - to add GUI for searching panel.
   **/
	public String addsearch()
	{
		SearchingPanel s=new SearchingPanel();
		searchgrid.fill = GridBagConstraints.HORIZONTAL;
		searchgrid.weightx = 0.5;
		searchgrid.gridx = 0;
		searchgrid.gridy = 0;
		searchgrid.insets = new Insets(0,0,0,0);
		searchgrid.anchor = GridBagConstraints.CENTER; 
		searchpanel.add(s, searchgrid);
		
		// This runs wsulist synchronously on the calling thread; test mode makes no survey to ask.
		if(testMode == false)
			printerType = sitesurvey.getPrinterType();
		    
		return printerType;
	}
       /**
	 ** adderror() - to add GUI with error panel.
	 **/
		public void adderror()
	{
		error=new ErrorPanel();
		error.setHeader(props.getNls("wsu.sites.errorheader"));
		error.setErrorDetails(props.getNls("wsu.sites.errordetails"));
		errorgrid.fill = GridBagConstraints.HORIZONTAL;
		errorgrid.weightx = 0.5;
		errorgrid.gridx = 0;
		errorgrid.gridy = 0;

		errorgrid.anchor = GridBagConstraints.CENTER; 
		errorpanel.add(error, errorgrid);
	}

  public void refreshList()
  {
		list.setListData(sitesurvey.getSites());

		// The 333 default points at no row, which leaves the list with no selection.
		list.setSelectedIndex(sitesurvey.getSelected());
  }

  /*
  ** actionPerformed() - Overrides ActionListener Interface
  */
  public void actionPerformed(ActionEvent e){
	  //timertask to populate sites for the first time(calls PopulateSites()) and stops timer.
	  if (e.getSource() == t)
	  {
		  	// Since it counts from 0, the list appears on the 17th tick; after onBack() sets it to
		  	// -15, it takes 32 ticks.
		  	if(it > 15)	//True after 15 sec timer task executed
		  	{
		  		System.out.println("[THREAD 1] : setListData...");
		  		populateSites();
				t.stop();
	  		}
	  		it++;

	  }
    else if (e.getActionCommand().equals(REFRESH_COMMAND))
	    {
		        System.out.println("Manual clicking of Refresh button");
				// The old survey object is dropped, not stopped; its thread still finishes its
				// single pass.
				sitesurvey = null;
				// The flag makes the next survey call setAfterRefresh() once its list is complete,
				// which ends the busy state started below.
				setClickRefeshFlag(true);
                t.stop();
		        System.out.println("[THREAD 1] : MANUALsetListData...");
				restartSurvey();
		        // Shows the list from the new survey, which is still empty until its first poll
		        // returns.
		        populateSites();
				setRefreshControls();
	    }
  }
   
  /**
  ** populateSites() - To populate Sites.
  **/

  private void populateSites(){
	   if(testMode == false)
	  {
		  System.out.println("[THREAD 1] : testmode");
		  list.setListData(sitesurvey.getSites());
		  sitesurvey.setThreadEnable();
	  }

	  //initialise variables and enable/disable controls
	  searchpanel.setVisible(false);
	  listpanel.setVisible(true);
	  header.setVisible(true);
	  list.setCellRenderer(renderer);
	  list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	  page.setBackButtonEnable(true);
	  page.setHelpButtonEnable(true);
	  hasList = true;
	  if(testMode == false)
		  sitesurvey.setThreadEnable();//run thread
	  System.out.println("[THREAD 1] : after enabling");
	  start_timer = false;
	  retry = false;

  }
  
  //used to restart the Survey
  public void restartSurvey()
  {
  	//call test mode set 
  	  if((page.get("TestMode") != null) && (page.get("TestMode").equals("true")))
		{
		System.out.println("[THREAD 1] : RESTART - testmode");
		testMode = true;
		}
		if(testMode == false)
    {
		sitesurvey = new SiteSurvey(this.usb,this);	// Instance of SiteSurvey that survies available networks
		System.out.println("[THREAD 1] : RESTART - restart");
		new Thread(sitesurvey).start();
  }
	
    }
    
    //used to set the new usb port
    
    public void setNewUsb(String newUSB)
    {
    	this.usb = newUSB;
    }
    
    private void setClickRefeshFlag(boolean clicked)
    {
    	isRefreshClicked = clicked;
    }

   public boolean getClickRefeshFlag()
    {
    	return isRefreshClicked;
    }
    
  public void setAfterRefresh()
  {
  	m_busyIcon.stop();
  	refreshButton.setEnabled(true);
  	other.setEnabled(true);
  	page.setBackButtonEnable(true);
    page.setHelpButtonEnable(true);
    list.setEnabled(true);
    scroll.setEnabled(true);
    renderer.setListEnable();
    }

    public void setNextButtonStatus(boolean status)
    {
  		page.setNextButtonEnable(status);
    }

  public void setRefreshControls()
  {
  	m_busyIcon.start();
  	refreshButton.setEnabled(false);
    other.setEnabled(false);
    page.setNextButtonEnable(false);
    page.setBackButtonEnable(false);
    page.setHelpButtonEnable(false);
    list.setEnabled(false);
    scroll.setEnabled(false);
    renderer.setListDisable();
  }

  public void retry(){
		searchpanel.setVisible(true);
		errorpanel.setVisible(false);
		t.start();
  }
  
  public void onBack(){
  		searchpanel.setVisible(false);
  		listpanel.setVisible(false);
		errorpanel.setVisible(false);
		sitesurvey.setSelected("");
		listDisable();
		
		other.setSelected(false);
		retry = true;	//True after onBack is called.
		start_timer = false;
		hasSelected = false;
		selectedOther = false;
		hasList = false;
		// A negative value lengthens the wait before the list is shown again after retry()
		// restarts the timer.
		it = -15;
		setClickRefeshFlag(false);
		
  }
  
  //used to set the modified usb
  
  public void setUSB(String usb)
  {
  	sitesurvey.setUSB(usb);
  }
	
  public boolean getRetry(){
		return retry;
  }
	
  FocusListener focuslistener = new FocusAdapter(){
  	public void focusGained(FocusEvent e)
  	{
  		// Focus is moved to the checkbox so the list itself never keeps keyboard focus.
  		if(e.getSource() == list)
  		{
  			other.requestFocus();
  		}
    }
  };
  
  MouseListener mouseListener = new MouseAdapter()
  {
  public void mouseClicked(MouseEvent e) 
  {
  		sitesurvey.setSelected(renderer.getSelectedSite());
  		// The survey is told the selection even when it is empty; only a non-empty SSID counts as
  		// a choice and enables Next.
  		if(!renderer.getSelectedSite().equals(""))
  		{
  			hasSelected = true;
			ssid = renderer.getSelectedSite();
		  	security = renderer.getSelectedSecurity();
		  	channel = renderer.getSelectedChannel();
		  	mode = renderer.getSelectedMode();
		  	page.setNextButtonEnable(true);
  		 }
  		other.requestFocus();
    }
  };
	
  MouseListener linkMouseListener = new MouseAdapter()
  {
      public void mouseClicked(MouseEvent e)
      {
          if (e.getClickCount() > 0)
          {

             try
             {

                 Runtime.getRuntime().exec("firefox http://www.google.com");

             }
             catch (IOException ex)
             {
                 System.out.println("Unable to launch browser.");
             }


          }
      }
  };
  
  // Function used for dealing with ItemEvents.
  public void itemStateChanged(ItemEvent e)
  {
	e.getItemSelectable();
	if (e.getStateChange() == ItemEvent.DESELECTED)
	{
	  listEnable();
	  selectedOther = false;

	  refreshButton.setEnabled(true);

	  if(hasSelected == true)
	  {
	  	page.setNextButtonEnable(true);
  	  }
  	  else
  	  {
  	  	page.setNextButtonEnable(false);
  	  }
	}
	else
	{
		// Ticking the box disables the list and stops the survey and enables Next without any
		// site.
		listDisable();
		selectedOther = true;
		page.setNextButtonEnable(true);

		refreshButton.setEnabled(false);
	}
  }
  
    public boolean getuseusb()
    {
        if(error.getuseusb())
        {
	        it = 0;
	        start_timer = true;
	        searchpanel.setVisible(true);
	        errorpanel.setVisible(false);
        }
        return error.getuseusb();
    }
  
  public boolean getstarttimer()
  {
  	return start_timer;
  }
  
  public void starttimer()
  {
		t.start();
  }
  
  public void listEnable()
  {
  	if(testMode == false)
  	{
		sitesurvey.setThreadEnable();
  	}
	list.setEnabled(true);
	scroll.setEnabled(true);

    renderer.setListEnable();
  }

  public void listDisable()
  {
  		if(testMode == false)
  		{
			sitesurvey.setThreadDisable();
		}
		list.setEnabled(false);
		scroll.setEnabled(false);
    	renderer.setListDisable();
  }
  
  public boolean getHasSelected()
  {
  	return hasSelected;
  }
  
  public boolean getHasList()
  {
  		return hasList;
  }
  
  public boolean getSelectedOther()
  {
  	return selectedOther;
  }
  
  public String getSelectedSSID()
  {
  	return ssid;
  }
  
  public String getSelectedSecurity()
  {
  	return security;
  }
  
  public String getSelectedChannel()
  {
  	return channel;
  }
  
  public String getSelectedMode()
  {
  	return mode;
  }
  	

}
