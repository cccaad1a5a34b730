package app.render.view;

import c.g.a.framebuffer.Texture;
import gfx.math.Mat4;

/**
 * Callbacks the renderer invokes on the GL thread, in the order initGl, resize, then beginFrame,
 * drawImage and endFrame for each frame.
 */
public interface RenderListener {

  void resize(int width, int height);

  void initGl();

  void beginFrame();

  void drawImage(Texture image, Mat4 projection, Mat4 transform);

  void endFrame();
}
