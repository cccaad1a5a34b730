package app.brush.effect.stroke;

/**
 * Queued call to endStroke.
 */
public final class ResetRunnable implements Runnable {
    private final EraserTool tool;

    public ResetRunnable(EraserTool tool) {
        this.tool = tool;
    }

    @Override
    public final void run() {
        tool.endStroke();
    }
}
