package app.geometry;

/**
 * Posted on the default EventBus when an eraser touch starts; it has no fields.
 */
public class EraserTouchDownEvent {
}
