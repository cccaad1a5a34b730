/*
 * Declares CENTER_IMAGE, a SimpleEvent named "centerImage" marked ThreadType.MAIN, as an addition
 * to Events.
 */
package app.resources;

import c.g.a.events.Events;
import c.g.a.events.core.SimpleEvent;
import c.g.a.events.core.ThreadType;

public interface CenterImageSpec extends Events {
    SimpleEvent CENTER_IMAGE = new SimpleEvent("centerImage", "", ThreadType.MAIN);
}
