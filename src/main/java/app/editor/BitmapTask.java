/*
 * Runnable that holds a bitmap and passes it to the callback's onBitmap when run, so the delivery
 * can be posted and run later.
 */
package app.editor;

import android.graphics.Bitmap;

public final class BitmapTask implements Runnable {
    private final EditorScreen.BitmapCallback listener;
    private final Bitmap bitmap;

    public BitmapTask(EditorScreen.BitmapCallback listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        listener.onBitmap(bitmap);
    }
}
