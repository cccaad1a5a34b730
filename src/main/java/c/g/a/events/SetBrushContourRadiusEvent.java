/*
 * Event named "setBrushContourRadius", group UI, MAIN thread type, carrying one float radius.
 */
package c.g.a.events;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

public class SetBrushContourRadiusEvent extends Event {

    public float radius;

	public SetBrushContourRadiusEvent(float radius) {
		super("setBrushContourRadius", "UI", ThreadType.MAIN);
		this.radius = radius;
	}
	
}
