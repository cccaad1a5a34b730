package app.geometry;

/**
 * Instances carry no data, so subscribers learn only that the offset changed.
 */
public class BrushOffsetChangedEvent {
    /**
     * The offset argument is accepted but not stored.
     */
    public BrushOffsetChangedEvent(float offset) {
    }
}
