package melderia.apps.ui.framework;

/**
 * <B>Description:</B>
 * <p>
 *
 * Thrown when a page is not already added to the model.
 *
 */
public class WizardPageNotFoundException extends RuntimeException
{
}
