/*
 * Names the two texture filtering modes, each keeping its GL constant in glValue.
 */
package app.render.gl;

import android.opengl.GLES20;

public enum TextureFilter {
  NEAREST(GLES20.GL_NEAREST), LINEAR(GLES20.GL_LINEAR);

  public int glValue;

  TextureFilter(int value) {
    this.glValue = value;
  }
}
