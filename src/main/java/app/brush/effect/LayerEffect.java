/*
 * Base for effects drawn over a layer's render target: it starts with the full-quad mesh and
 * identity matrices, and setCache fits an orthographic projection and a model scale to the pool's
 * pixel size. A pool with a zero or negative width or height is still stored, but the previous
 * size and matrices are kept.
 */
package app.brush.effect;

import app.gl.util.QuadGeometry;
import c.g.a.framebuffer.RenderTargetPool;
import c.g.a.framebuffer.ShaderLibrary;
import gfx.math.Mat4;
import app.render.mesh.Mesh;

public abstract class LayerEffect<T extends PropertyBag> {
    public int width = 0;
    public int height = 0;
    public Mat4 projection = Mat4.identity();
    public Mat4 modelMatrix = Mat4.identity();
    public Mesh mesh;
    public LayerEffect(ShaderLibrary shaders) {
        mesh = QuadGeometry.fullQuad;
    }
    public RenderTargetPool cache;

    // Rebuilds the projection and size matrices only when the layer gets a new, valid size
    public void setCache(RenderTargetPool cache) {
        this.cache = cache;
        int newWidth = cache.width;
        int newHeight = cache.height;
        // Example: going from 0x0 to a 1080x1920 pool gives ortho(0, 1080, 0, 1920, 0, 1) and a
        // model scale of (1080, 1920, 1); the same size again skips the rebuild.
        if ((width != newWidth || height != newHeight) && newWidth > 0 && newHeight > 0) {
            width = newWidth;
            height = newHeight;
            projection = Mat4.ortho(0f, width, 0f, height, 0f, 1f);
            modelMatrix.reset();
            modelMatrix.scale(width, height, 1f);
        }
    }


}
