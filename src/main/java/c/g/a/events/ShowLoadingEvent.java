/*
 * Event named "showLoading" with empty group and MAIN thread type, carrying a message string.
 */
package c.g.a.events;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

public class ShowLoadingEvent extends Event {

	public String message;
	
	public ShowLoadingEvent(String message) {
		super("showLoading","", ThreadType.MAIN);
        this.message = message;
	}
	
}
