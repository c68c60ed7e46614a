/*
 * Holds the values of one error dialog: the DialogConfig identity fields (id, queue name and
 * title), an error message, a resolution hint and details. Every field starts as null, is set
 * separately, and is returned unchanged by its getter. In DialogFactoryTest, details holds a help
 * page path and stays null for a dialog that has none.
 */
package melderia.apps.tools.config;

/**
 * ErrorDialogConfig
 */
public class ErrorDialogConfig implements DialogConfig {
    /**
     * Boxed Long, so an id that was never set stays null instead of 0.
     */
    private Long dialogId;
    private String queueName;
    private String title;
    private String errorMessage;
    private String actionResolution;
    private String details;

    public ErrorDialogConfig() {
    }

    @Override
    public Long getDialogId() {
        return dialogId;
    }

    @Override
    public void setDialogId(Long id) {
        dialogId = id;
    }

    @Override
    public String getQueueName() {
        return queueName;
    }

    @Override
    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String dialogTitle) {
        title = dialogTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getActionResolution() {
        return actionResolution;
    }

    public void setActionResolution(String actionResolution) {
        this.actionResolution = actionResolution;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
