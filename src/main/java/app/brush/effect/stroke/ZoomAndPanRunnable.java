/*
 * Runnable that, when it runs, hands the eraser tool one combined zoomAndPan update. The update
 * carries a scale factor, a pan offset and a focus point, all fixed at construction.
 */
package app.brush.effect.stroke;

public final class ZoomAndPanRunnable implements Runnable {
    private final EraserTool tool;
    private final float scale;
    private final float panX;
    private final float panY;
    private final float focusX;
    private final float focusY;

    public ZoomAndPanRunnable(EraserTool tool, float scale, float panX, float panY, float focusX, float focusY) {
        this.tool = tool;
        this.scale = scale;
        this.panX = panX;
        this.panY = panY;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void run() {
        tool.zoomAndPan(scale, panX, panY, focusX, focusY);
    }
}
