/*
 * Wraps one GL 2D texture, made either as empty storage of a given size and format or from a
 * Bitmap's pixels, with wrap and filter settings and a reference count that decides when the GL
 * object is deleted. Each constructor binds, uploads, applies parameters and then binds 0, so it
 * leaves no texture bound on the active unit.
 */
package c.g.a.framebuffer;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import app.render.gl.PixelFormat;
import app.render.gl.TextureFilter;
import app.render.gl.TextureWrap;

public class Texture {

    public int textureId = -1;
    public int width = -1;
    public int height = -1;
    public PixelFormat format = PixelFormat.RGBA;
    public TextureFilter minFilter = TextureFilter.LINEAR;
    public TextureFilter magFilter = TextureFilter.LINEAR;
    public TextureWrap wrapT = TextureWrap.CLAMP_TO_EDGE, wrapS = TextureWrap.CLAMP_TO_EDGE;

    public int refCount = 1;

    public Texture(int width, int height, PixelFormat format) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        textureId = textures[0];

        this.format = format;
        this.width = width;
        this.height = height;

        bind();
        {
            // Null data allocates storage only; contents stay undefined until drawn into, for
            // example as a render target.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, this.format.glInternalFormat, this.width, this.height, 0, this.format.glFormat, this.format.glType, null);
            applyParameters();
        }
        unbind();
    }

    public Texture(Bitmap data) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);

        textureId = textures[0];

        this.format = PixelFormat.RGBA;
        this.width = data.getWidth();
        this.height = data.getHeight();

        bind();
        {
            // The internal format comes from RGBA's glFormat, and GLUtils takes the data type from
            // the bitmap.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, format.glFormat, data, 0);
            applyParameters();
        }
        unbind();
    }

    public void bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    public void release() {
        refCount--;

        // Only the release that brings refCount to exactly 0 deletes: with refCount 2, the first
        // call leaves 1 and the second deletes; later calls go negative and delete nothing.
        if (textureId != -1 && refCount == 0) {
            int[] texs = new int[1];
            texs[0] = textureId;
            GLES20.glDeleteTextures(1, texs, 0);

            textureId = -1;

            width = -1;
            height = -1;
        }
    }

    /**
     * Acts on whatever is bound to GL_TEXTURE_2D, so after changing the filter or wrap fields call
     * bind() first.
     */
    public final void applyParameters() {
        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S,
                wrapS.glValue
        );

        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T,
                wrapT.glValue
        );

        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER,
                magFilter.glValue
        );

        GLES20.glTexParameteri(
                GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER,
                minFilter.glValue
        );
    }

    public void unbind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
