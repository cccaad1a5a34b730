/*
 * Runnable that ends the current stroke on the captured eraser tool when it runs.
 */
package app.brush.effect.stroke;

public final class EndStrokeRunnable implements Runnable {
    private final EraserTool tool;

    public EndStrokeRunnable(EraserTool tool) {
        this.tool = tool;
    }

    @Override
    public final void run() {
        tool.endStroke();
    }
}
