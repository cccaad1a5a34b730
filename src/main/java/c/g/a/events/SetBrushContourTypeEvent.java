/*
 * Event named "setBrushContourType", group UI, MAIN thread type, carrying a
 * BrushSettings.BrushType value in a public field.
 */
package c.g.a.events;

import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.Event;
import c.g.a.events.core.ThreadType;

public class SetBrushContourTypeEvent extends Event {

    public BrushSettings.BrushType type;

	public SetBrushContourTypeEvent(BrushSettings.BrushType type) {
		super("setBrushContourType", "UI", ThreadType.MAIN);
		this.type = type;
	}
	
}
