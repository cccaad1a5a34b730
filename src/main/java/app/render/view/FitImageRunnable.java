/*
 * Carries a fit request from the posting thread to the GL thread. ImageRenderer queues it, and
 * when the GL thread runs it, it calls the renderer's fitImage.
 */
package app.render.view;

import app.banner.FitImageEvent;

public final class FitImageRunnable implements Runnable {
    private final ImageRenderer renderer;
    private final FitImageEvent event;

    public FitImageRunnable(ImageRenderer renderer, FitImageEvent event) {
        this.renderer = renderer;
        this.event = event;
    }

    @Override
    public final void run() {
        this.renderer.fitImage(null);
    }
}
