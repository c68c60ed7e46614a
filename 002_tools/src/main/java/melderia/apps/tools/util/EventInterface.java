/*
 * Marks an event type whose getEvent hands back an event instance.
 */
package melderia.apps.tools.util;

public interface EventInterface {
	public EventInterface	getEvent();
}
