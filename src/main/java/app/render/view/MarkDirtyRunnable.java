/*
 * Runs on the GL thread and sets needsFit, so the next frame drawn with an image recomputes the
 * fit transform.
 */
package app.render.view;

public final class MarkDirtyRunnable implements Runnable {
    private final ImageRenderer renderer;

    public MarkDirtyRunnable(ImageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        this.renderer.needsFit = true;
    }
}
