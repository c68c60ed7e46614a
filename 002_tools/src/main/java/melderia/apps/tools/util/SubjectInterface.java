package melderia.apps.tools.util;

/**
 * Subject part of the observer pattern. A subject provides a set of
 * interfaces that can be used to provide events to subscribers.
 */
public interface SubjectInterface {
	/**
	 * Add an observer to the subject. 
	 * @param observer 
	 */
	public void addObserver(ObserverInterface observer);
	
	/**
	 * Remove an observer from the subject.
	 * @param observer
	 */
	public void removeObserver(ObserverInterface observer);
	
	/**
	 * A message to use with the observer pattern to notify the 
	 * observers of an event.
	 * @param event
	 */
	public void notifyObservers(EventInterface event);
}
