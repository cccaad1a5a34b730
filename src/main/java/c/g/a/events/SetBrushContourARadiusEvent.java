package c.g.a.events;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

/**
 * Carries a float radius; it is separate from SetBrushContourRadiusEvent and uses its own name.
 */
public class SetBrushContourARadiusEvent extends Event {

    public float radius;

	public SetBrushContourARadiusEvent(float radius) {
		super("setBrushContourARadius", "UI", ThreadType.MAIN);
		this.radius = radius;
	}
	
}
