/*
 * Event whose constructor takes a BrushSettings brush type and keeps no fields.
 */
package app.geometry;

import app.brush.effect.stroke.BrushSettings;

public class BrushTypeChangedEvent {
    public BrushTypeChangedEvent(BrushSettings.BrushType type) {

    }
}
