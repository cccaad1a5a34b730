package app.editor;

import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.PixelReader;
import app.main.EditorApi;
import app.main.LayerHost;
import app.model2.Transform;
import gfx.math.Vec2;

/**
 * Reads the color of one pixel of the current composite buffer at a view point and reports it
 * through the event bus.
 */
public class PickColorTask implements Runnable {

    public final Vec2 point;
    public final LayerHost.IndexCallback callback;
    public final AppDocument document;

    public PickColorTask(AppDocument document, Vec2 vec2, LayerHost.IndexCallback indexListener) {
        this.document = document;
        this.point = vec2;
        this.callback = indexListener;
    }

    @Override
    public void run() {
        Framebuffer framebuffer = this.document.currentBuffer;
        Vec2 vec2 = this.point;
        final Transform project = this.document.engine.getViewTransform();
        // Convert the point into canvas coordinates of the current project view.
        Vec2 vec22 = new Vec2(vec2.x, vec2.y);
        vec22.subtract(project.x, project.y);
        // As GestureHandler maps touches: the pan is removed, then the zoom divided out: point
        // (30,20), pan (10,0), zoom 2 gives (10,10).
        vec22.divide(project.scale);
        // One-element array that PixelReader fills; slot 0 holds the pixel value afterwards.
        final int[] iArr = new int[1];
        framebuffer.drawBlended(new PixelReader(framebuffer, iArr, vec22));
        final int result = iArr[0];
        EditorApi appEventBus = this.document.engine;
        final LayerHost.IndexCallback indexListener = this.callback;
        // The callback is not invoked directly here; it is queued through post with the value
        // captured above.
        appEventBus.post(new IndexTask(indexListener, result));
    }
}
