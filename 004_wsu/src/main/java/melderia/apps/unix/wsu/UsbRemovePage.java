/*
 * Wizard page that, on its first activation, builds a UsbRemove panel bound to the wizard service
 * and adds it to itself. On every activation it then disables the wizard's Back and Next buttons
 * and starts the panel's timer, unless the session's "TestMode" value is "true". Leaving through
 * Next stops that timer, and the page always leads on to FinishPage.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class UsbRemovePage extends WizardPageAdapter 
{

    public static String IDENTIFIER = "melderia.apps.unix.wsu.usbRemovePage";
    private IWizardService session;
    private boolean testMode = false;
    private UsbRemove usbremovepanel;
    private boolean isactive = false;

    public UsbRemovePage()
    {
        super(IDENTIFIER);
        
    }

    @Override
    public void onWizardPageActivate()
    {
        
		session = getWizardService();
		// The isactive flag limits panel creation to the first activation, so returning to this
		// page reuses the same panel.
		if(!isactive){
		isactive = true;
        usbremovepanel = new UsbRemove(session,this);
        this.add(usbremovepanel);
        
        }
        
        // Once set, testMode stays true for the life of the page, because no later activation sets
        // it back to false.
        if (session.get("TestMode") != null && session.get("TestMode").equals("true"))
        {
            testMode = true;
        }

        session = getWizardService();
        session.setBackButtonEnable(false);
        session.setNextButtonEnable(false);
        if (!testMode){
        usbremovepanel.timerStatus ("start");
        }
        
        
    }

    @Override
    public Object getWizardPageIdentifier ()
    {
        return IDENTIFIER;
    }

    
    public Object getNextWizardPage ()
    {
        return FinishPage.IDENTIFIER;
    }


    public void onNext()
    {
        // This stops the timer started in onWizardPageActivate, and it relies on the page having
        // been activated, since usbremovepanel is null until then.
        usbremovepanel.timerStatus ("stop");
    }
    
    public Object getBackWizardPage ()
    {
        
        return null;
    }

    public boolean isNextButtonEnabled ()
    {
        return true;
    }

    public boolean isBackButtonEnabled ()
    {
        return true;
    }
    
    public boolean isHelpButtonEnabled()
    {
        return true;
    }
    
    public Object getHelp()
    {
        // Loads help topic 3 into a new WsuHelp and returns a fixed string.
        WsuHelp help = new WsuHelp();
        int topicId = 3;
        help.load (topicId);
        return "help topic";
    }


}
