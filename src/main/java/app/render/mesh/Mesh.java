/*
 * Holds 2D vertex positions, optional texture coordinates and 16-bit indices in direct
 * native-order buffers. bindAttributes hands the positions and coordinates to a ShaderProgram as
 * two-component attributes, and draw then issues glDrawElements from the client-side index buffer.
 * Attributes must be bound before draw.
 */
package app.render.mesh;

import android.opengl.GLES20;

import app.util.AppUtils;
import c.g.a.framebuffer.ShaderProgram;
import app.render.drawable.GlDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Mesh implements GlDrawable {

  public FloatBuffer vertexBuffer;
  public FloatBuffer texCoordBuffer;
  public ShortBuffer indexBuffer;

  public boolean hasTexCoords = false;
  /**
   * Any GL primitive mode can be set here before draw; it defaults to triangles.
   */
  public int mode = GLES20.GL_TRIANGLES;

  /**
   * Leaves every buffer null, so the buffers must be assigned before draw or bindAttributes.
   */
  public Mesh() {
    // no-op
  }

  public Mesh(float[] vertices, short[] indices) {
    vertexBuffer = AppUtils.floatBuffer(vertices);

    // GL reads this memory directly, so the buffer is direct and in native byte order, sized at
    // two bytes per index.
    ShortBuffer sb = ByteBuffer.allocateDirect(indices.length * Short.BYTES).order(ByteOrder.nativeOrder()).asShortBuffer();
    sb.put(indices);
    // Rewinds after the put, so GL reads from the first index.
    sb.position(0);
    indexBuffer = sb;
  }

  public Mesh(float[] vertices, short[] indices, float[] texCoords) {
    this(vertices, indices);
    texCoordBuffer = AppUtils.floatBuffer(texCoords);
    hasTexCoords = true;
  }

  @Override public void draw() {
    // The count is the buffer limit, which equals the number of indices; a quad made of two
    // triangles uses 6.
    GLES20.glDrawElements(mode, indexBuffer.limit(), GLES20.GL_UNSIGNED_SHORT, indexBuffer);
  }

  public void bindAttributes(ShaderProgram shader) {
    // Size 2 means each vertex takes two floats, x and y, in the vertices array.
    shader.setAttribute("a_Position", vertexBuffer, 2);
    if (hasTexCoords) shader.setAttribute("a_TexCoord", texCoordBuffer, 2);
  }
}
