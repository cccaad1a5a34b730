package app.geometry;

/**
 * Posted on the default EventBus when an eraser drag ends; it has no fields.
 */
public class EraserTouchUpEvent {
}
