/*
 * Names the three GLES20 texture wrap modes, each keeping its GL constant in glValue for texture
 * parameter calls.
 */
package app.render.gl;

import android.opengl.GLES20;

public enum TextureWrap {
  CLAMP_TO_EDGE(GLES20.GL_CLAMP_TO_EDGE),
  MIRRORED_REPEAT(GLES20.GL_MIRRORED_REPEAT),
  REPEAT(GLES20.GL_REPEAT);

  public int glValue;

  TextureWrap(int value) {
    this.glValue = value;
  }
}
