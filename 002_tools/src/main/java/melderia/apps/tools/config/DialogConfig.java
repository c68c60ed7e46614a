/*
 * Common accessors for a dialog's numeric id, queue name and title.
 */
package melderia.apps.tools.config;

/**
 * DialogConfig
 */
public interface DialogConfig {
    Long getDialogId();
    void setDialogId(Long id);
    
    String getQueueName();
    void setQueueName(String queueName);
    
    String getTitle();
    void setTitle(String dialogTitle);
}
