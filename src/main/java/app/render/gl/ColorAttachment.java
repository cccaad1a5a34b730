/*
 * Maps framebuffer color attachment slots 0 to 5 to their GL constants. Slot 0 comes from GLES20,
 * and the others take GLES30 constants because ES 2.0 defines only the first attachment.
 */
package app.render.gl;

import android.opengl.GLES20;
import android.opengl.GLES30;

public enum ColorAttachment {
  ATTACHMENT0(GLES20.GL_COLOR_ATTACHMENT0),
  ATTACHMENT1(GLES30.GL_COLOR_ATTACHMENT1),
  ATTACHMENT2(GLES30.GL_COLOR_ATTACHMENT2),
  ATTACHMENT3(GLES30.GL_COLOR_ATTACHMENT3),
  ATTACHMENT4(GLES30.GL_COLOR_ATTACHMENT4),
  ATTACHMENT5(GLES30.GL_COLOR_ATTACHMENT5);

  public int glValue;

  ColorAttachment(int value) {
    this.glValue = value;
  }
}
