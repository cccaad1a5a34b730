/*
 * Exercises the static event bus: a posted event reaches every registered listener except the one
 * passed as the sender, and a removed listener gets nothing more. Registration is global, so the
 * finally block unregisters both listeners to keep them out of later tests.
 */
package c.g.a.events.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import c.g.a.events.Events;

/**
 * The named-event bus hands a posted event to every registered listener but the poster, and to
 * none once it has been removed.
 */
public class EventBusTest {

    @Test
    public void deliversToRegisteredListenersAndNotAfterRemoval() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        EventListener a = e -> first.add(e.name);
        EventListener b = e -> second.add(e.name);
        EventBus.register(a);
        EventBus.register(b);
        try {
            // With a as the sender only b records showGrid; a null sender excludes no one, so
            // hideGrid reaches both.
            EventBus.post(a, Events.SHOW_GRID);
            EventBus.post(null, Events.HIDE_GRID);
            assertEquals(List.of("hideGrid"), first);
            assertEquals(List.of("showGrid", "hideGrid"), second);

            EventBus.remove(b);
            EventBus.post(null, Events.UPDATE_GRID);
            assertEquals(List.of("hideGrid", "updateGrid"), first);
            assertEquals(List.of("showGrid", "hideGrid"), second);
        } finally {
            EventBus.remove(a);
            EventBus.remove(b);
        }
    }
}
