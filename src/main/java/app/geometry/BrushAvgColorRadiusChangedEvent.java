/*
 * Event whose constructor takes a float radius; instances hold no state.
 */
package app.geometry;

public class BrushAvgColorRadiusChangedEvent {
    public BrushAvgColorRadiusChangedEvent(float radius) {
    }
}
