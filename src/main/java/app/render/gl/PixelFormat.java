package app.render.gl;

import android.opengl.GLES20;
import android.opengl.GLES30;

/**
 * Pixel formats of textures and render targets. glInternalFormat, glFormat and glType go to
 * glTexImage2D; glValue is the sized format used for multisampled renderbuffer storage. RED is a
 * single-channel ES 3.0 format, used for masks.
 */
public enum PixelFormat {
  RED(GLES30.GL_R8, GLES30.GL_RED, GLES20.GL_UNSIGNED_BYTE, GLES30.GL_R8),
  /**
   * For RGBA, the unsized GL_RGBA goes to glTexImage2D, while renderbuffer storage gets the sized
   * GL_RGBA8.
   */
  RGBA(GLES20.GL_RGBA, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, GLES30.GL_RGBA8);

  public int glInternalFormat;
  public int glFormat;
  public int glType;
  public int glValue;

  PixelFormat(int internalFormat, int format, int type, int value) {
    this.glInternalFormat = internalFormat;
    this.glFormat = format;
    this.glType = type;
    this.glValue = value;
  }
}
