/*
 * Image layer for one sticker texture. reset releases the layer's result, runs the release
 * Runnable given to the constructor, clears the texture reference, and then lets ImageLayer finish
 * its own reset.
 */
package app.stickers;

import app.brush.effect.EffectManager;
import c.g.a.framebuffer.Texture;
import c.g.a.gesture.ImageLayer;

public class StickerLayer extends ImageLayer {
    public StickerLayer(Runnable retain, Runnable release, String path, Texture texture, EffectManager effectManager) {
        super(texture, effectManager);
        this.callback = release;
    }

    public Runnable callback;

    @Override
    public void reset() {
        this.result.release();
        this.callback.run();
        this.texture = null;
        super.reset();
    }
}
