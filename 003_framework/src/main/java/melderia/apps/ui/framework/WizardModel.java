/*
 * Keeps the wizard's pages in a table keyed by page identifier and remembers which one is current.
 * Each change of current page is announced to property-change listeners as BUTTON_STATE_CHANGE.
 */
package melderia.apps.ui.framework;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

/**
 * <B>Description:</B>
 * <p>
 *
 * Holds the wizard pages and tracks the current one.
 *
 */
public final class WizardModel implements IWizardModel
{
    /**
     * Hashtable rejects null keys, so a page with a null identifier, or a lookup by null, throws
     * NullPointerException. Adding a page whose identifier is already present replaces the earlier
     * page.
     */
    private Hashtable<Object,IWizardPage> wizardPageHash = null;
    private IWizardPage currentWizardPage = null;
    private IWizardView view = null;
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public WizardModel(IWizardView view)
    {
        super();
        wizardPageHash =  new Hashtable<>();

        this.view = view;
    }

    @Override
    public void addWizardPage(IWizardPage page)
    {
        wizardPageHash.put(page.getWizardPageIdentifier(), page);
    }

    @Override
    public Object deleteWizardPage(Object id)
    {
        // Returns the removed page, or null; the current page reference is not cleared.
        return wizardPageHash.remove(id);
    }

    @Override
    public void setCurrentWizardPage(Object id) throws WizardPageNotFoundException
    {
        IWizardPage wizardPage =  wizardPageHash.get(id);
        if(wizardPage != null)
        {
            Object oldId = null;
            if(currentWizardPage != null)
            {
                oldId = currentWizardPage.getWizardPageIdentifier();
            }

            currentWizardPage = wizardPage;
            // oldId is null on the first call, so that event always fires. Switching to the page
            // that is already current fires nothing, because PropertyChangeSupport skips events
            // whose old and new values are equal and non-null.
            propertyChangeSupport.firePropertyChange("BUTTON_STATE_CHANGE", oldId, id);
        }
        else
        {
            throw new WizardPageNotFoundException();
        }
    }

    @Override
    public IWizardPage getCurrentWizardPage()
    {
        return currentWizardPage;
    }

    @Override
    public IWizardView getView()
    {
        return view;
    }

    @Override
    public void addPropetyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public IWizardPage getWizardPage(Object id)
    {
        return wizardPageHash.get(id);
    }
}
