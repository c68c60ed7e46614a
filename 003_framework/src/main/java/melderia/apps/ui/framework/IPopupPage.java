package melderia.apps.ui.framework;

/**
 * A panel shown in a PopupDialog; told which button closed the dialog.
 */
public interface IPopupPage
{
    /**
     * Exactly one of these is called each time the dialog closes, for the button pressed.
     */
    void onOk();

    void onCancel();

    void onRetry();
}
