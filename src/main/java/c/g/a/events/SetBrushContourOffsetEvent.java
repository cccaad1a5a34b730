/*
 * Event named "setBrushContourOffset", group UI, MAIN thread type, carrying one float offset.
 */
package c.g.a.events;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

public class SetBrushContourOffsetEvent extends Event {

    public float offset;

	public SetBrushContourOffsetEvent(float offset) {
		super("setBrushContourOffset", "UI", ThreadType.MAIN);
		this.offset = offset;
	}
	
}
