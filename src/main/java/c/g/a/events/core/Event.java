/*
 * Base class for events: a name, a group defaulting to empty and a thread type defaulting to NONE,
 * which the shorter constructors leave at those defaults.
 */
package c.g.a.events.core;

public abstract class Event {

    public String name;
    public String group = "";
    public ThreadType threadType = ThreadType.NONE;

    public Event(String name) {
        this.name = name;
    }

    public Event(String name, String group) {
        this.name = name;
        this.group = group;
    }

    public Event(String name, String group, ThreadType threadType) {
        this.name = name;
        this.group = group;
        this.threadType = threadType;
    }
    
}
