/*
 * Runnable that passes one stroke segment, from (x1, y1) to (x2, y2), to the eraser tool's
 * moveStroke when it runs; the coordinates are fixed at construction.
 */
package app.brush.effect.stroke;

public final class MoveStrokeRunnable implements Runnable {
    private final EraserTool tool;
    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    public MoveStrokeRunnable(EraserTool tool, float x1, float y1, float x2, float y2) {
        this.tool = tool;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final void run() {
        tool.moveStroke(x1, y1, x2, y2);
    }
}
