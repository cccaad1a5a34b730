/*
 * Event named "setBrushContourXY", group UI, MAIN thread type, carrying x and y floats.
 */
package c.g.a.events;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

public class SetBrushContourXYEvent extends Event {

    public float x, y;

	public SetBrushContourXYEvent(float x, float y) {
		super("setBrushContourXY", "UI", ThreadType.MAIN);
		this.x = x;
		this.y = y;
	}
	
}
