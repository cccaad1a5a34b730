/*
 * Runnable that releases the mask texture it was built with when it runs.
 */
package app.masks.panel;

import c.g.a.framebuffer.Texture;

public final class TextureReleaseRunnable implements Runnable {

    private final Texture mask;

    public TextureReleaseRunnable(Texture mask) {
        this.mask = mask;
    }

    @Override
    public final void run() {
        mask.release();
    }
}
