package app.geometry;

/**
 * Posted on the default EventBus when the eraser mode is turned on; it has no fields.
 */
public class EraserModeEnteredEvent {
}
