package c.g.a.gesture;

/**
 * Deferred scale and rotate step for the current layer, queued from touch handling rather than
 * applied directly.
 */
public final class ScaleAndRotateRunnable implements Runnable {
    private final float angleDelta;
    private final GestureHandler handler;
    private final float scaleDelta;

    /**
     * The deltas are fixed at construction, so a queued step applies the values of its own touch
     * event, not later ones.
     */
    public ScaleAndRotateRunnable(GestureHandler handler, float scaleDelta, float angleDelta) {
        this.handler = handler;
        this.scaleDelta = scaleDelta;
        this.angleDelta = angleDelta;
    }

    @Override
    public final void run() {
        // Angle is negated inside scaleAndRotate, so a positive delta turns the layer the other
        // way.
        handler.scaleAndRotate(this.scaleDelta, this.angleDelta);
    }
}
