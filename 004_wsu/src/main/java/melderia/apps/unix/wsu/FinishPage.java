/*
 * Wizard page that hosts the Finish panel and holds the choices it collects: whether to create a
 * queue, whether the wizard has finished, and the standalone flag that Finish reads while it is
 * built. The wizard framework activates the page, which then stores the wizard service in session.
 * The navigation and finish methods use that session, so they rely on at least one activation
 * having happened first.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class FinishPage extends WizardPageAdapter
{
    private IWizardService session;
    /**
     * Stays null until setNext is called, and getNextWizardPage returns it as is.
     */
    private String nextIDENTIFIER = null;
    public static String IDENTIFIER = "melderia.apps.unix.wsu.finishPage";
    private boolean isactive = false;
    private boolean createQueue = false;
    
    private Finish finishpanel;
    
    private boolean isFinish = false;
    private boolean mStandAloneStatus;
    
    public FinishPage()
    {
        super(IDENTIFIER);
    }
    
    public void onWizardPageActivate() 
    {
        // Refreshed on each activation; before the first activation, session is null.
        session = getWizardService();
        
        //the panel is only created on the first activation
        if(!isactive)
        {
            isactive = true;
            // Finish reads the standalone flag and the session values in its constructor, so
            // changes made after this first build do not add or remove the checkbox.
            finishpanel = new Finish(session, this);
            add(finishpanel);
        }
        
        session.setBackButtonVisible(false);              
        session.setHelpButtonVisible(false);              
    }
    public Object getWizardPageIdentifier() 
    {
          return IDENTIFIER;
    }
    public Object getNextWizardPage() 
    {
          // Marks the session as configured each time the next page is requested, before the
          // identifier is returned.
          session.set("wificonfigured", "true");
          return nextIDENTIFIER;
    }
 
    public Object getBackWizardPage() 
    {
        return UsbRemovePage.IDENTIFIER; 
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
          return true;
    }

    public Object getHelp()
    {
          return "help topic";
    }
    
    public void onNext()
    {
          //nothing happens here
    }
    
    public void onFinish()
    {
          // Also disables Next through the session, so the user cannot move forward again after
          // finishing.
          isFinish = true;
          session.setNextButtonEnable(false);
    }
    
    //should a queue be created for the setup card?
    public void setCreateQueue(boolean createqueue)
    {
          createQueue = createqueue;
    }
    
    public boolean getCreateQueue()
    {
          return createQueue;
    }
    
    public boolean getFinish()
    {
          return isFinish;
    }
    
    public void setNext(String next)
    {
        nextIDENTIFIER = next;
    }
    
    public void setStandAloneStatus(boolean status)
    {
        mStandAloneStatus = status;
    }
    
    public boolean getStandAloneStatus()
    {
        return mStandAloneStatus;
    }
}
