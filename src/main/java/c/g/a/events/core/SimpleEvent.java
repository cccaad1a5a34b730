/*
 * Event with no extra data; each constructor passes its arguments straight to the matching Event
 * constructor.
 */
package c.g.a.events.core;

public class SimpleEvent extends Event {

	public SimpleEvent(String name) {
		super(name);
	}

	public SimpleEvent(String name, String group) {
		super(name,group);
	}

	public SimpleEvent(String name, String group, ThreadType threadType) {
		super(name,group,threadType);
	}	
}
