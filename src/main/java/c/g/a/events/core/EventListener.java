package c.g.a.events.core;

/**
 * Listener of events.
 */
public interface EventListener {
    /**
     * onEvent receives a posted event; onUpdate takes no arguments.
     */
    void onEvent(Event e);
    void onUpdate();
}
