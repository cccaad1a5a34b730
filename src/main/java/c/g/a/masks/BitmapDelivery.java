/*
 * Runnable holding a bitmap and listener for MaskTarget.deliver; MaskTarget.onResourceReady hands
 * it to the editor's queueEvent, so deliver runs whenever that queue runs it.
 */
package c.g.a.masks;

import android.graphics.Bitmap;

import app.callback.TextureListener;

/**
 * Runnable that hands a loaded mask bitmap back to its MaskTarget.
 */
public final class BitmapDelivery implements Runnable {
    private final MaskTarget target;
    private final TextureListener listener;
    private final Bitmap bitmap;

    public BitmapDelivery(MaskTarget target, Bitmap bitmap, TextureListener listener) {
        this.target = target;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public final void run() {
        target.deliver(bitmap, listener);
    }
}
