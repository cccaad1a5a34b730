package c.g.a.masks;

import c.g.a.framebuffer.Texture;
import app.callback.TextureListener;

/**
 * Runnable that passes a loaded mask texture to its listener.
 */
public final class ResultDelivery implements Runnable {
    /**
     * Posted back through the bus, so the listener gets the texture after deliver has created it
     * on the GL thread.
     */
    private final TextureListener listener;
    private final Texture texture;

    public ResultDelivery(TextureListener listener, Texture texture) {
        this.listener = listener;
        this.texture = texture;
    }

    @Override
    public final void run() {
        listener.onValue(texture);
    }
}
