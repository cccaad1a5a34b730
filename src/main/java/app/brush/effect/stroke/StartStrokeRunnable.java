/*
 * Runnable that starts a stroke on the captured eraser tool at a point fixed at construction.
 */
package app.brush.effect.stroke;

public final class StartStrokeRunnable implements Runnable {
    private final EraserTool tool;
    private final float x;
    private final float y;

    public StartStrokeRunnable(EraserTool tool, float x, float y) {
        this.tool = tool;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        tool.startStroke(x, y);
    }
}
