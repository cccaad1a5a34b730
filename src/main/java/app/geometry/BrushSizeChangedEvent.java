package app.geometry;

/**
 * Instances carry no data, so subscribers learn only that the size changed.
 */
public class BrushSizeChangedEvent {
    /**
     * The size argument is accepted but not stored.
     */
    public BrushSizeChangedEvent(float size) {
    }
}
