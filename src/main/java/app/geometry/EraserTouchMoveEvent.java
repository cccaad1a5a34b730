/*
 * Event whose constructor takes x and y coordinates and keeps no fields.
 */
package app.geometry;

public class EraserTouchMoveEvent {
    public EraserTouchMoveEvent(float x, float y) {
    }
}
