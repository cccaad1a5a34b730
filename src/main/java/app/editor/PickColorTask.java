package app.editor;

import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.PixelReader;
import app.main.LayerHost;
import app.model2.Transform;
import gfx.math.Vec2;

/**
 * Reads the color of one pixel of the current composite buffer at a view point and reports it
 * to the callback on the main thread.
 */
public class PickColorTask implements Runnable {

    /**
     * run copies the point before converting it, so the caller's Vec2 is never changed.
     */
    public final Vec2 point;
    public final LayerHost.ColorCallback callback;
    public final AppDocument document;

    public PickColorTask(AppDocument document, Vec2 point, LayerHost.ColorCallback callback) {
        this.document = document;
        this.point = point;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Read at run time, so the pick uses whichever buffer is current when the task runs.
        Framebuffer framebuffer = this.document.currentBuffer;
        final Transform view = this.document.editor.getViewTransform();
        // Convert the point into canvas coordinates of the current view.
        Vec2 canvasPoint = new Vec2(point.x, point.y);
        canvasPoint.subtract(view.x, view.y);
        // As GestureHandler maps touches: the pan is removed, then the zoom divided out: point
        // (30,20), pan (10,0), zoom 2 gives (10,10).
        canvasPoint.divide(view.scale);
        // One-element array that PixelReader fills; slot 0 holds the pixel value afterwards.
        final int[] pixel = new int[1];
        framebuffer.drawBlended(new PixelReader(framebuffer, pixel, canvasPoint));
        // pixel[0] is read only after drawBlended returns, so the reader has to fill it during
        // that call.
        final int result = pixel[0];
        // The callback is not invoked directly here; it is queued through post with the value
        // captured above.
        this.document.editor.post(new IndexTask(this.callback, result));
    }
}
