package c.g.a.events;

import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

/**
 * Carries the magic brush's average-colour radius for the brush contour, in the "UI" group on MAIN.
 */
public class SetBrushContourAvgColorRadiusEvent extends Event {

    public float radius;

	public SetBrushContourAvgColorRadiusEvent(float radius) {
		// Listeners see the name "setBrushContourARadius", not the class name.
		super("setBrushContourARadius", "UI", ThreadType.MAIN);
		this.radius = radius;
	}
	
}
