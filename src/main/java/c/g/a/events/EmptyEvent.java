/*
 * Event with a null name, empty group and NONE thread type.
 */
package c.g.a.events;

import c.g.a.events.core.Event;

public class EmptyEvent extends Event {

	protected EmptyEvent() {
		super(null);
	}
	
}
