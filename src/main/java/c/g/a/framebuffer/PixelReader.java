package c.g.a.framebuffer;

import android.opengl.GLES20;

import app.render.drawable.GlDrawable;
import gfx.math.Vec2;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Drawable class that reads the color of one pixel of the bound framebuffer
 * and stores it into the provided array.
 */
public class PixelReader implements GlDrawable {
    /** This field specifies the array that will store the pixel color. */
    public final int[] pixels;
    /** This field specifies the position of the pixel to be read. */
    public final Vec2 position;

    /**
     * Creates a new instance of the PixelReader class.
     * @param fbo unused
     * @param pixels an array where to store the pixel color data
     * @param position position of the pixel to be read
     */
    public PixelReader(Framebuffer fbo, int[] pixels, Vec2 position) {
        // The fbo argument is not stored; the pixel is read from whatever framebuffer is bound
        // when draw runs.
        this.pixels = pixels;
        this.position = position;
    }

    /**
     * Reads the pixel and saves its color to the pixels array as ARGB.
     * A fully transparent black pixel is stored as opaque black.
     */
    @Override
    public void draw() {
        // The buffer wraps the caller's array, so glReadPixels writes straight into pixels[0].
        IntBuffer buffer = IntBuffer.wrap(pixels);
        ((Buffer) buffer).position(0);
        // The y position counts from the bottom, as OpenGL reads in its own coordinates.
        GLES20.glReadPixels((int) position.x, (int) position.y, 1, 1,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // Swap red and blue channels
        pixels[0] = pixels[0] & 0xFF00FF00 |
                ((pixels[0] << 16) & 0x00FF0000) |
                (pixels[0] >> 16) & 0x000000FF;
        // Right after the swap, 0 means a fully transparent black pixel. It is reported as opaque
        // black 0xFF000000, so a caller cannot tell empty from black.
        if (pixels[0] == 0) {
            pixels[0] = 0xFF000000;
        }
    }
}
