package c.g.a.events.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's named-event bus. Listeners are kept in registration order, each at most once, and a
 * posted event is handed to every registered listener except the one that posts it, on the
 * poster's thread.
 */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(EventListener listener) {
        DEFAULT.listeners.addIfAbsent(listener);
    }

    public static void remove(EventListener listener) {
        DEFAULT.listeners.remove(listener);
    }

    public static void post(EventListener listener, Event event) {
        for (EventListener l : DEFAULT.listeners) {
            if (l != listener) {
                l.handleMsg(event);
            }
        }
    }
}
