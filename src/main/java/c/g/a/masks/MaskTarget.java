package c.g.a.masks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import c.g.a.framebuffer.Texture;
import app.callback.TextureListener;

/**
 * Glide target for mask bitmaps. The bitmap arrives on the Main thread;
 * the texture is created on the GL thread later.
 */
public class MaskTarget extends CustomTarget<Bitmap> {

    /** This field specifies a TextureListener which will be called when mask is loaded. */
    public final TextureListener listener;
    /** This field specifies a MaskLoader object which carries this MaskTarget. */
    public final MaskLoader loader;

    /**
     * Creates a new instance of MaskTarget class.
     * @param loader loader object which carries this callback
     * @param listener the listener which will be called when mask is loaded
     */
    public MaskTarget(MaskLoader loader, TextureListener listener) {
        // SIZE_ORIGINAL on both sides makes Glide deliver the mask at the source size of the
        // asset, without scaling to a view.
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * This method is being called on GL thread after mask is loaded.
     * It creates the Texture and posts it to the listener.
     * @param bitmap loaded mask bitmap
     * @param listener listener which is supposed to receive the texture
     */
    public void deliver(Bitmap bitmap, TextureListener listener) {
        // Must run on the GL thread, since the Texture is built from the bitmap there;
        // onResourceReady only schedules this call.
        Texture texture = new Texture(bitmap);
        loader.bus.post(new ResultDelivery(listener, texture));
    }

    /**
     * This method is being called on the Main thread. It schedules the texture creation
     * on GL thread.
     * @param resource loaded mask bitmap
     * @param glideAnimation unused
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        // Only a hop: no GL work may happen here, so the bitmap is forwarded to the GL thread
        // through the bus.
        loader.bus.queueEvent(new BitmapDelivery(this, resource, listener));
    }

    /**
     * Nothing is cached from the resource, so there is nothing to release when Glide clears the
     * load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
