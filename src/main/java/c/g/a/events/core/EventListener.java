package c.g.a.events.core;

/**
 * Listener of events.
 */
public interface EventListener {
    /**
     * handleMsg receives a posted event; handleBackPressed takes no arguments and, unless a
     * listener overrides it, does nothing.
     */
    void handleMsg(Event e);
    default void handleBackPressed() {}
}
