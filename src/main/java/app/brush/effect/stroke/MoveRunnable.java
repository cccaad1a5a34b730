/*
 * Runnable that pans the captured viewport tool by an offset of dx and dy, fixed when the runnable
 * is built.
 */
package app.brush.effect.stroke;

public final class MoveRunnable implements Runnable {
    private final ViewportTool tool;
    private final float dx;
    private final float dy;

    public MoveRunnable(ViewportTool tool, float dx, float dy) {
        this.tool = tool;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final void run() {
        tool.panBy(this.dx, this.dy);
    }
}
