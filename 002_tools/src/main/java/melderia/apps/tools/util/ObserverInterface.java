package melderia.apps.tools.util;

/**
 * Observer of the event notification
 */
public interface ObserverInterface {
	/**
	 * Method called by a subject.
	 * @param event an event 
	 */
	public void handleNotification(EventInterface event);
}
