package app.brush.effect.stroke;

/**
 * Queued call to finishStroke at the lift point.
 */
public final class FinishStrokeRunnable implements Runnable {
    private final EraserTool tool;
    private final boolean stopped;
    private final float x;
    private final float y;

    public FinishStrokeRunnable(EraserTool tool, boolean stopped, float x, float y) {
        this.tool = tool;
        this.stopped = stopped;
        this.x = x;
        this.y = y;
    }

    /**
     * Calls finishStroke with stopped, x, y in that order.
     */
    @Override
    public final void run() {
        tool.finishStroke(stopped, x, y);
    }
}
