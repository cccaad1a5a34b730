/*
 * Thread kinds an event can be marked with; NONE is Event's default.
 */
package c.g.a.events.core;

public enum ThreadType {
	NONE, MAIN, GL
}
