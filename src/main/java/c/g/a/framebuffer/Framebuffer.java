package c.g.a.framebuffer;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.render.drawable.GlDrawable;
import app.render.gl.ColorAttachment;
import app.render.gl.PixelFormat;

import java.nio.Buffer;
import java.nio.IntBuffer;

import static android.opengl.GLES30.*;

/**
 * This class implements an abstraction over the OpenGL ES framebuffer object.
 * It renders into one or more attached color textures and can optionally
 * hold a multisampled renderbuffer.
 */
public class Framebuffer {
    /** This field holds the textures attached to the Framebuffer. */
    public Texture[] textures;
    /** This field holds the OpenGL ID of the framebuffer, or -1 if none. */
    public int framebufferId = -1;
    /**
     * This field holds the framebuffer binding saved before drawing, to be
     * restored afterwards.
     */
    public int[] savedFramebuffer;
    /**
     * This field is a temporary storage for saving the viewport settings before
     * dealing with framebuffer, to be restored afterwards.
     */
    public int[] savedViewport;
    /** This field specifies whether the framebuffer supports multisampling or not. */
    public boolean multisample;
    /** This field holds the size of the framebuffer. */
    public int width = 1, height = 1;
    /** This field holds the internal format of the textures of the framebuffer. */
    public PixelFormat format;
    /** This field stores the array of current draw buffers for the framebuffer. */
    public int[] drawBuffers;
    /** This field stores an id of framebuffer to resolve MSAA. */
    public int msaaFramebuffer;
    /** This field stores an id of renderbuffer to resolve MSAA. */
    public int msaaRenderbuffer;

    /**
     * Default constructor to create an instance of the Framebuffer.
     */
    public Framebuffer() {
        // The two saved-state arrays are reused by saveState and restoreState on every draw.
        this.multisample = false;
        this.savedViewport = new int[4];
        this.savedFramebuffer = new int[1];
    }

    /**
     * This method deletes the framebuffer objects and releases the attached
     * textures.
     */
    public void release() {
        // Guards against deleting id -1 twice; release can be called repeatedly.
        if (framebufferId != -1) {
            glDeleteFramebuffers(1, new int[] { framebufferId }, 0);
            framebufferId = -1;
        }
        if (textures != null) {
            for (Texture image : textures) {
                if (image != null) {
                    image.release();
                }
            }
            textures = null;
        }
        // Only the single-texture allocate can set multisample, so the MSAA objects exist only on that
        // path.
        if (multisample) {
            glDeleteFramebuffers(1, new int[] { msaaFramebuffer }, 0);
            glDeleteRenderbuffers(1, new int[] { msaaRenderbuffer }, 0);
            msaaFramebuffer = -1;
            msaaRenderbuffer = -1;
        }
    }

    /**
     * Clears the framebuffer texture with provided color.
     * @param red value of the red component
     * @param green value of the green component
     * @param blue value of the blue component
     * @param alpha value of the alpha component
     */
    public void clear(float red, float green, float blue, float alpha) {
        // Skipped for an empty size, because a zero viewport would give nothing to clear.
        if (width > 0 && height > 0) {
            saveState();
            glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
            // The returned status is ignored; the call does not stop an incomplete framebuffer
            // from being cleared.
            glCheckFramebufferStatus(GL_FRAMEBUFFER);
            glViewport(0, 0, width, height);
            glDrawBuffers(drawBuffers.length, drawBuffers, 0);
            glClearColor(red, green, blue, alpha);
            glClear(GL_COLOR_BUFFER_BIT);
            restoreState();
        }
    }

    /**
     * This creates a new Texture and attaches it to the bound framebuffer at
     * the given color attachment index.
     * @param index index of the attachment to be attached
     */
    public final void attachTexture(int index) {
        // Needs textures, drawBuffers and format set first, and this framebuffer bound, since the
        // attachment goes to the bound GL_FRAMEBUFFER.
        final Texture texture = new Texture(width, height, format);
        textures[index] = texture;
        texture.bind();
        // Index picks the matching ColorAttachment, so index must stay below the number of defined
        // attachments.
        final int attachment = ColorAttachment.values()[index].glValue;
        // Keeps drawBuffers in step with the attachments, so glDrawBuffers in draw writes to every
        // texture.
        drawBuffers[index] = attachment;
        glFramebufferTexture2D(GL_FRAMEBUFFER, attachment,
                GL_TEXTURE_2D, texture.textureId, 0);
    }

    /**
     * Initializes the Framebuffer with a group of new textures of the given
     * size and format. With a count of 1 a single-texture framebuffer without
     * multisampling is created.
     * @param width width of the framebuffer
     * @param height height of the framebuffer
     * @param format pixel format of the textures
     * @param count number of textures to be added to the framebuffer
     */
    public void allocate(int width, int height, PixelFormat format, int count) {
        // One texture goes through the boolean allocate, which reuses an existing framebuffer id; more
        // textures always generate a new id, after the old framebuffer and textures are released.
        if (count == 1) {
            allocate(width, height, format, false);
        } else {
            release();
            this.width = width;
            this.height = height;
            this.format = format;
            int[] frameBuffers = new int[2];
            // Saves the current framebuffer and renderbuffer bindings so the caller's GL state is
            // back as it was after setup.
            glGetIntegerv(GL_FRAMEBUFFER_BINDING, frameBuffers, 0);
            glGetIntegerv(GL_RENDERBUFFER_BINDING, frameBuffers, 1);
            int[] handle = new int[1];
            glGenFramebuffers(1, handle, 0);
            framebufferId = handle[0];
            textures = new Texture[count];
            drawBuffers = new int[count];
            glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
            for (int index = 0; index < count; index++) {
                attachTexture(index);
            }
            // Unbinds the texture that attachTexture left bound.
            glBindTexture(GL_TEXTURE_2D, 0);
            glBindRenderbuffer(GL_RENDERBUFFER, frameBuffers[1]);
            glBindFramebuffer(GL_FRAMEBUFFER, frameBuffers[0]);
        }
    }

    /**
     * Initializes the framebuffer with one new color texture. The framebuffer
     * object is created only if it does not exist yet. With multisampling a
     * separate framebuffer with a 4-sample renderbuffer is created as well.
     * @param width framebuffer width
     * @param height framebuffer height
     * @param format pixel format to use
     * @param multisample whether to create the multisampled renderbuffer
     */
    public void allocate(int width, int height, PixelFormat format, boolean multisample) {
        this.width = width;
        this.height = height;
        this.format = format;
        // The multisample objects of an earlier allocate are deleted before they are replaced.
        if (this.multisample) {
            glDeleteFramebuffers(1, new int[] { msaaFramebuffer }, 0);
            glDeleteRenderbuffers(1, new int[] { msaaRenderbuffer }, 0);
        }
        this.multisample = multisample;
        final int frameBuffers[] = new int[2];
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, frameBuffers, 0);
        glGetIntegerv(GL_RENDERBUFFER_BINDING, frameBuffers, 1);
        // Reinitialising keeps the same framebuffer id and releases the texture in slot 0 before
        // replacing it.
        if (framebufferId == -1) {
            final int[] handle = new int[1];
            glGenFramebuffers(1, handle, 0);
            framebufferId = handle[0];
            textures = new Texture[1];
            drawBuffers = new int[1];
        } else if (textures[0] != null) {
            textures[0].release();
        }
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
        attachTexture(0);
        if (this.multisample) {
            final int[] handle = new int[1];
            glGenRenderbuffers(1, handle, 0);
            msaaRenderbuffer = handle[0];
            glGenFramebuffers(1, handle, 0);
            msaaFramebuffer = handle[0];
            glBindFramebuffer(GL_FRAMEBUFFER, msaaFramebuffer);
            glBindRenderbuffer(GL_RENDERBUFFER, msaaRenderbuffer);
            // Four samples with the same format and size, so blit can copy between the two without
            // scaling.
            glRenderbufferStorageMultisample(GL_RENDERBUFFER, 4, this.format.glValue, this.width, this.height);
            glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_RENDERBUFFER, msaaRenderbuffer);
        }
        glBindTexture(GL_TEXTURE_2D, 0);
        glBindRenderbuffer(GL_RENDERBUFFER, frameBuffers[1]);
        glBindFramebuffer(GL_FRAMEBUFFER, frameBuffers[0]);
    }

    /**
     * This method blits the provided framebuffer into this framebuffer. It
     * does not perform scaling, it just copies from one to another. The
     * provided Framebuffer is the source and this one is the destination.
     * @param framebuffer The Framebuffer object to copy from.
     */
    public void copyFrom(Framebuffer framebuffer) {
        // Only the framebuffer binding is saved, so the GL_FRAMEBUFFER rebind at the end restores
        // both read and draw targets.
        final int frameBuffers[] = new int[1];
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, frameBuffers, 0);
        glBindFramebuffer(GL_READ_FRAMEBUFFER, framebuffer.framebufferId);
        glBindFramebuffer(GL_DRAW_FRAMEBUFFER, framebufferId);
        // The region is this framebuffer's size, so the source must be at least that large for a
        // full copy.
        glBlitFramebuffer(0, 0, width, height, 0, 0, width, height, GL_COLOR_BUFFER_BIT, GL_NEAREST);
        glBindFramebuffer(GL_FRAMEBUFFER, frameBuffers[0]);
    }

    /**
     * This method sets the texture to the Framebuffer so this texture becomes
     * the output of all the rendering by this FBO. The size and format of the
     * framebuffer are taken from the texture.
     * @param texture texture object that is going to be attached to the
     *                framebuffer instead of the current texture.
     */
    public void attachTexture(Texture texture) {
        final int frameBuffers[] = new int[2];
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, frameBuffers, 0);
        glGetIntegerv(GL_RENDERBUFFER_BINDING, frameBuffers, 1);
        // Must be bound before attaching, because glFramebufferTexture2D works on the bound
        // framebuffer.
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
        textures[0] = texture;
        format = texture.format;
        width = texture.width;
        height = texture.height;
        texture.bind();
        // drawBuffers[0] holds the attachment point, so allocate or create must have run before
        // this call.
        glFramebufferTexture2D(GL_FRAMEBUFFER, drawBuffers[0], GL_TEXTURE_2D, texture.textureId, 0);
        glBindTexture(GL_TEXTURE_2D, 0);
        glBindRenderbuffer(GL_RENDERBUFFER, frameBuffers[1]);
        glBindFramebuffer(GL_FRAMEBUFFER, frameBuffers[0]);
    }

    /**
     * This method draws the provided Drawable into the internal textures.
     * The framebuffer will be cleared before the drawing.
     * @param drawable Drawable which will be drawn to the all textures.
     */
    public void draw(GlDrawable drawable) {
        saveState();
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
        glViewport(0, 0, width, height);
        glDrawBuffers(drawBuffers.length, drawBuffers, 0);
        // Cleared to transparent black before drawing, so nothing from an earlier frame remains.
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        glClear(GL_COLOR_BUFFER_BIT);
        drawable.draw();
        restoreState();
    }

    /**
     * This method reads pixels from the currently bound framebuffer into a new
     * Bitmap stored in the first element of the provided array.
     * @param bitmaps Bitmap array instance to store the bitmap into.
     * @param rx x position of the area to read
     * @param ry y position of the area to read
     * @param width width of the area to read
     * @param height height of the area to read
     */
    public void readBitmap(Bitmap[] bitmaps, int rx, int ry, int width, int height) {
        // The buffer holds width * height pixels, e.g. 100 x 50 gives 5000 ints of four bytes
        // each.
        final int[] pixel = new int[width * height];
        final int src[] = new int[width * height];
        final IntBuffer buffer = IntBuffer.wrap(pixel);
        ((Buffer) buffer).position(0);
        // Reads from the framebuffer bound at call time, not necessarily this one.
        GLES20.glReadPixels(rx, ry, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int x = 0, y = 0;
        int offset = 0;
        int stride = width;
        // Convert RGBA to ARGB by swapping red and blue channels
        for (y = 0, offset = 0, stride = width; y < height; y++, offset += stride) {
            for (x = 0; x < width; x++) {
                // Keeps alpha and green, then moves the low byte to bits 16 to 23 and bits 16 to
                // 23 down to the low byte. The low bits of the shifted-down value are masked, so
                // the sign extension of >> does no harm.
                src[offset + x] = pixel[y * width + x] & 0xFF00FF00 |
                (((pixel[y * width + x] << 16) & 0x00FF0000) | ((pixel[y * width + x] >> 16) & 0x000000FF));
            }
        }
        // Rows are stored as read, bottom row first, so the image comes out vertically flipped
        // against the screen.
        bitmaps[0] = Bitmap.createBitmap(src, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * This method detaches texture from the framebuffer without deleting it.
     * This allows to use this texture later without framebuffer.
     */
    public void detachTexture() {
        if (textures == null) {
            return;
        }
        // The slot is cleared without releasing the texture, so the caller takes it over and must
        // release it.
        textures[0] = null;
        final int frameBuffers[] = new int[2];
        glGetIntegerv(GL_FRAMEBUFFER_BINDING, frameBuffers, 0);
        glGetIntegerv(GL_RENDERBUFFER_BINDING, frameBuffers, 1);
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
        // Attaching texture id 0 removes the texture from the attachment point.
        glFramebufferTexture2D(GL_FRAMEBUFFER, drawBuffers[0], GL_TEXTURE_2D, 0, 0);
        glBindRenderbuffer(GL_RENDERBUFFER, frameBuffers[1]);
        glBindFramebuffer(GL_FRAMEBUFFER, frameBuffers[0]);
    }

    /**
     * This method draws the provided Drawable into the internal textures
     * without clearing the framebuffer.
     * @param drawable Drawable which will be drawn to the all textures.
     */
    public void drawBlended(GlDrawable drawable) {
        saveState();
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferId);
        glViewport(0, 0, width, height);
        glDrawBuffers(drawBuffers.length, drawBuffers, 0);
        drawable.draw();
        restoreState();
    }

    /**
     * This method provides access to the main texture of the Framebuffer.
     * @return main texture of this framebuffer, or null if there are no textures
     */
    public Texture getTexture() {
        if (textures == null) {
            return null;
        }
        return textures[0];
    }

    /**
     * Method to get the number of textures held by this framebuffer object.
     * @return number of textures
     */
    public int getTextureCount() {
        // 0 after release or before any allocate or create.
        return textures == null ? 0 : textures.length;
    }

    /**
     * This method creates an empty Framebuffer.
     */
    public void create() {
        // Creates a framebuffer with no texture; slot 0 stays null until attachTexture fills it.
        int[] handle = new int[1];
        glGenFramebuffers(1, handle, 0);
        framebufferId = handle[0];
        textures = new Texture[1];
        drawBuffers = new int[1];
        drawBuffers[0] = ColorAttachment.ATTACHMENT0.glValue;
    }

    /**
     * This method restores OpenGL state. It rebinds the saved framebuffer and
     * sets back the saved viewport.
     */
    public final void restoreState() {
        // The saved viewport must come from saveState; without that call the arrays are all zeros.
        glBindFramebuffer(GL_FRAMEBUFFER, savedFramebuffer[0]);
        glViewport(savedViewport[0], savedViewport[1], savedViewport[2],
                savedViewport[3]);
    }

    /**
     * This method saves the current framebuffer binding and viewport so they
     * can be restored at the end of drawing.
     */
    public final void saveState() {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFramebuffer, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
    }

    /**
     * Reads the whole framebuffer through drawBlended, so it is bound and its contents kept while
     * reading. With draw the contents would be cleared first. Runs on the GL thread and returns
     * the result synchronously.
     */
    public Bitmap toBitmap() {
        int w = this.width;
        int h = this.height;
        Bitmap[] bitmaps = new Bitmap[1];
        BitmapReader reader = new BitmapReader(this, bitmaps, 0, 0, w, h);
        drawBlended(reader);
        return bitmaps[0];
    }
}
