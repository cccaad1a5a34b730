/*
 * Runnable that, when it runs, applies a zoom factor and a rotation angle fixed at construction to
 * the captured viewport tool through zoomRotate.
 */
package app.brush.effect.stroke;

public final class ScaleRunnable implements Runnable {
    private final ViewportTool tool;
    private final float scale;
    private final float angle;

    public ScaleRunnable(ViewportTool tool, float scale, float angle) {
        this.tool = tool;
        this.scale = scale;
        this.angle = angle;
    }

    @Override
    public final void run() {
        tool.zoomRotate(this.scale, this.angle);
    }
}
