/*
 * Wizard page that shows the searching panel and goes on to the site list page when Next is
 * pressed; it has no back page. The panel is built and attached only on the first activation,
 * guarded by isactive, so later activations reuse the same panel.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.WizardPageAdapter;

public class SearchingPanelPage extends WizardPageAdapter  {

    public static String IDENTIFIER = "melderia.apps.unix.searchingPanelPage";
	private boolean isactive = false;
	private SearchingPanel searchingpanel;
	private boolean mStandAloneStatus;

    
    public SearchingPanelPage() {
        super(IDENTIFIER);
        
    }
    
    public void onWizardPageActivate() {

		if (!isactive){
			isactive=true;
        	// Built here rather than in the constructor, so the busy label starts only once the
        	// page is first shown.
        	searchingpanel = new SearchingPanel();	
			this.add(searchingpanel);
		}
	
	}
    
    public Object getWizardPageIdentifier() 
    {
        return IDENTIFIER;
    }

    public Object getNextWizardPage() 
    {
        return SiteListPage.IDENTIFIER;
    }
    
    public Object getBackWizardPage() 
    {
        return null;
    }      
    
    public boolean isNextButtonEnabled() 
    {
        return true;
    }

    public boolean isBackButtonEnabled() 
    {
        return true;
    }
    
    public boolean isHelpButtonEnabled() 
    {
        return false;
    }
    
    public Object getHelp()
    {
        return "help topic";        
    }

	/**
	 * The stored flag is returned unchanged by getStandAloneStatus; no other method of this page
	 * reads it.
	 */
	public void setStandAloneStatus(boolean status) 
	{
    	mStandAloneStatus = status;
	}

	public boolean getStandAloneStatus() 
	{
    	return mStandAloneStatus;
	}
	
}
