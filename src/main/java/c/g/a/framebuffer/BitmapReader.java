package c.g.a.framebuffer;

import android.graphics.Bitmap;

import app.render.drawable.GlDrawable;

/**
 * Drawable that reads an area of pixels of a Framebuffer into a Bitmap.
 */
public final class BitmapReader implements GlDrawable {
    /** This field is the framebuffer to get the pixels from. */
    private final Framebuffer framebuffer;
    /** This field specifies the array that receives the created bitmap. */
    private final Bitmap[] bitmaps;
    /** This field is the source point coordinates from which the pixels will be copied. */
    private final int x, y;
    /** This field is the size of the area from which the pixels will be copied. */
    private final int width, height;

    /**
     * Creates a new BitmapReader instance.
     * @param framebuffer framebuffer to get the pixels from
     * @param bitmaps array that receives the bitmap
     * @param x source point coordinates X
     * @param y source point coordinates Y
     * @param width size of the area from which the pixels will be copied
     * @param height size of the area from which the pixels will be copied
     */
    public BitmapReader(Framebuffer framebuffer, Bitmap[] bitmaps,
                              int x, int y, int width, int height) {
        // Only references are stored; the pixels are read later, when draw runs.
        this.framebuffer = framebuffer;
        // draw returns nothing, so the result leaves through this shared array. bitmaps[0] is only
        // filled once draw has run.
        this.bitmaps = bitmaps;
        this.x = x;
        this.y = y;
        // width and height are kept as given; nothing here checks them against the framebuffer
        // size.
        this.width = width;
        this.height = height;
    }

    /**
     * This method reads pixels from the provided Framebuffer into a new
     * Bitmap stored in the first element of the array.
     */
    @Override
    public final void draw() {
        // Despite its name this reads pixels and draws nothing. Reading happens from whatever
        // framebuffer is bound, so this must run inside drawBlended of the same framebuffer. A
        // draw that clears first would read back an empty image.
        framebuffer.readBitmap(bitmaps, x, y, width, height);
    }
}
