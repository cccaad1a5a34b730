package app.brush.effect.stroke;

/**
 * Queued call to finishStroke at the lift point.
 */
public final class FinishStrokeRunnable implements Runnable {
    private final EraserTool tool;
    /**
     * Captured with the coordinates at construction, so later touch events cannot change what
     * finishStroke receives.
     */
    private final boolean peck;
    private final float x;
    private final float y;

    public FinishStrokeRunnable(EraserTool tool, boolean peck, float x, float y) {
        this.tool = tool;
        this.peck = peck;
        this.x = x;
        this.y = y;
    }

    /**
     * Calls finishStroke with peck, x, y in that order.
     */
    @Override
    public final void run() {
        tool.finishStroke(peck, x, y);
    }
}
