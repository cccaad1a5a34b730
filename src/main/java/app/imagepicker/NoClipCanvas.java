/*
 * Bitmap-backed Canvas whose four clipRect overloads skip clipping and return true, which reports
 * a non-empty clip, so drawing is never cut off by these calls.
 */
package app.imagepicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/** A canvas that never clips to bounds. */
public class NoClipCanvas extends Canvas {

    public NoClipCanvas(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public boolean clipRect(RectF rect) {
        return true;
    }

    @Override
    public boolean clipRect(Rect rect) {
        return true;
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        return true;
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        return true;
    }
}
