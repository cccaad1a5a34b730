package app.geometry;

/**
 * Posted on the default EventBus when the eraser mode is turned off; it has no fields.
 */
public class EraserModeExitedEvent {
}
