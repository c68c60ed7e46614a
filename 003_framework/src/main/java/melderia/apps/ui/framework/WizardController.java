/*
 * Turns Back, Next and Help button presses into page changes on the view. It calls the current
 * page's hooks and uses its next and back identifiers to decide where to go and when to close.
 */
package melderia.apps.ui.framework;

import java.awt.event.ActionEvent;

public final class WizardController extends AbstractWizardController
{
    private IWizardView view;

    public WizardController(final IWizardView view)
    {
        this.view = view;
    }

    public void setWizardView(final IWizardView view)
    {
        this.view = view;
    }

    /**
     * A page with no next identifier is the last one, so Next then means Finish.
     */
    private boolean isLastPage(final IWizardPage page)
    {
        return page.getNextWizardPage() == null;
    }

    @Override
    public void nextButtonPressed()
    {
        IWizardModel model = view.getModel();
        IWizardPage currentPage = model.getCurrentWizardPage();
        // This is decided before onFinish or onNext runs, so those hooks cannot make the page
        // non-last for this press.
        boolean bLastPage = isLastPage(currentPage);
        if(model != null)
        {
            if(bLastPage)
            {
                currentPage.onFinish();
            }
            else
            {
                currentPage.onNext();
            }

            //validate user input of current page
            boolean bValid = currentPage.onWizardPageValidate();
            // onNext or onFinish has already run by now, even when validation fails and the page
            // stays.
            if(bValid)
            {
                Object nextPage = currentPage.getNextWizardPage();
                if(bLastPage)
                {
                    currentPage.postWizardPageActivate();
                    view.close();
                }
                else
                {
                    view.setCurrentWizardPage(nextPage);
                    // For example, with pages A, B and C, pressing Next on B shows C, whose next
                    // is null, so the button reads Finish; Back from C restores Next.
                    if(model.getWizardPage(nextPage).getNextWizardPage() == null)
                    {
                        view.setToFinishButton();
                    }
                }
            }
        }
    }

    @Override
    public void backButtonPressed()
    {
        IWizardModel model = view.getModel();
        IWizardPage currentPage = model.getCurrentWizardPage();
        if(model != null)
        {
            currentPage.onBack();

            //get back page
            Object previousPage = currentPage.getBackWizardPage();
            if(previousPage != null)
            {
                view.setCurrentWizardPage(previousPage);
            }

            currentPage.postWizardPageActivate();
            // The label goes back to Next whether or not a previous page existed.
            view.setToNextButton();
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            if(e.getActionCommand().equals(Wizard.WIZARD_BUTTON_BACK))
            {
                backButtonPressed();
            }
            else if(e.getActionCommand().equals(Wizard.WIZARD_BUTTON_NEXT))
            {
                nextButtonPressed();
            }
            else if(e.getActionCommand().equals(Wizard.WIZARD_BUTTON_HELP))
            {
                helpButtonPressed();
            }
        }
        catch(WizardPageNotFoundException ee)
        {
            // Only an unknown page id is caught, such as a next or back identifier never added,
            // and the model keeps its current page; other exceptions propagate.
            System.out.println("NOT FOUND");
        }
    }

    @Override
    public void helpButtonPressed()
    {
        IWizardModel model = view.getModel();
        Object help = model.getCurrentWizardPage().getHelp();
        // Help content is only printed to standard output.
        System.out.println(help);
    }
}
