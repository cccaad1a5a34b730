package c.g.a.events.core;

/**
 * Nothing is kept or delivered, so registering and posting here have no effect.
 */
public final class EventBus {

    // Both methods do nothing.
    public static void register(EventListener listener) {}
    public static void post(EventListener listener, Event event) {}
}
