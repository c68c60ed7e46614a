package melderia.apps.ui.framework;

/**
 * This class manages the changes to properties that are shared among different
 * UI components
 */
public class PropertyChange {

    //Button state changes
    public static final String PROPERTY_BUTTON_STATE_CHANGE = "BUTTON_STATE_CHANGE";

    //Button visibility changes
    public static final String PROPERTY_BUTTON_VISIBILITY_CHANGE = "BUTTON_VISIBILITY_CHANGE";

    //Ink Level Change
    public static final String PROPERTY_INKLEVEL_CHANGE = "INK_LEVEL_CHANGE";

    //Page count Change
    public static final String PROPERTY_CURRENT_PAGE_CHANGE = "CURRENT_PAGE_CHANGE";

    //Error message Change
    public static final String PROPERTY_MESSAGE_CHANGE = "CHANGE_ERROR_MESSAGE";

    //Ink Low event Change
    public static final String PROPERTY_INKLOW = "INK_LOW";

    //Expand event
    public static final String PROPERTY_EXPAND = "EXPAND";

    //Cancel event
    public static final String PROPERTY_CANCEL = "CANCEL";

    //Type of progress bar
    public static final String PROPERTY_PROGRESS_TYPE_CHANGE = "PROGRESS_TYPE_CHANGE";

    //Progress change
    public static final String PROPERTY_PROGRESS_CHANGE = "PROGRESS";


}
