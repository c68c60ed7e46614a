/*
 * Keeps error-dialog and print-progress configurations in two separate synchronized maps, each
 * keyed by the config's own dialog id. The add methods store an item under its getDialogId(), and
 * the get methods look one up, returning null for an unknown id.
 */
package melderia.apps.tools.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * DialogFactory
 */
public class DialogFactory {
    private Map<Long, ErrorDialogConfig> errorDialogCollection = Collections.synchronizedMap(new HashMap<Long, ErrorDialogConfig>());
    private Map<Long, PrintProgressConfig> printProgressCollection = Collections.synchronizedMap(new HashMap<Long, PrintProgressConfig>());
    
    public DialogFactory() {
    }
    
    /**
     * Adding a second config with the same id replaces the first; the id is read once at
     * insertion, so changing it afterwards leaves the entry under its old key.
     */
    public void addErrorDialog(ErrorDialogConfig errorDialog) {
        errorDialogCollection.put(errorDialog.getDialogId(), errorDialog);
    }
    
    /**
     * Retrieve the error dialog for the specified dialog id.
     * @param dialogId
     * @return the error dialog for the specified dialog id.
     */
    public ErrorDialogConfig getErrorDialog(Long dialogId) {
        return errorDialogCollection.get(dialogId);
    }
    
    /**
     * Returns the map's live key-set view, so iteration should synchronize on the map as
     * Collections.synchronizedMap requires.
     */
    public Set<Long> getErrorDialogIds() {
        return errorDialogCollection.keySet();
    }
    
    public void addPrintProgressDialog(PrintProgressConfig printProgressDialog) {
        printProgressCollection.put(printProgressDialog.getDialogId(), printProgressDialog);     
    }
    
    public PrintProgressConfig getPrintProgressDialog(Long dialogId) {
        return printProgressCollection.get(dialogId);
    }
    
    public Set<Long> getPrintProgressIds() {
        return printProgressCollection.keySet();
    }
}
