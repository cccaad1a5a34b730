/*
 * Draws one document image through a RenderListener, which does the actual GL drawing, using an
 * orthographic projection sized to the view in pixels. Bus handlers run on the posting thread and
 * touch no GL state. Instead they queue runnables on the EditorApi and request a render. On the
 * next frame, a pending fit recomputes the scale and offset that center the image. The listener
 * and eventQueue must be set before the surface is created or an event arrives.
 */
package app.render.view;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.banner.CenterImageEvent;
import app.banner.FitImageEvent;
import app.editor.AppDocument;
import app.main.EditorApi;
import c.g.a.framebuffer.Texture;
import app.model2.Transform;
import gfx.math.Mat4;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GLSurfaceView.Renderer that draws the document image; it registers itself on the default
 * EventBus when it is built, and MainActivity unregisters it when it is destroyed.
 */
public class ImageRenderer implements GLSurfaceView.Renderer {

  public EditorApi eventQueue;

  public ImageSource imageSource;
  public int viewWidth;
  public int viewHeight;
  public int imageWidth;
  public int imageHeight;

  public Mat4 projection;
  public Mat4 transform = Mat4.identity();

  public RenderListener listener;

  /**
   * Set on the GL thread by MarkDirtyRunnable and cleared after a fit. It is only acted on while
   * an image exists, so the request waits until one is available.
   */
  public boolean needsFit;

  public Transform viewTransform = new Transform();
  public Transform fitTransform = new Transform();

  public boolean enabled = true;

  public ImageRenderer() {
    EventBus.getDefault().register(this);
  }

  @Override public void onSurfaceCreated(GL10 gl, EGLConfig egl) {
    GLES20.glEnable(GLES20.GL_BLEND);
    // Source ONE with ONE_MINUS_SRC_ALPHA is premultiplied-alpha blending, so drawn colors are
    // expected premultiplied.
    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    listener.initGl();
  }

  @Override public void onSurfaceChanged(GL10 gl, int width, int height) {
    viewWidth = width;
    viewHeight = height;
    // Rebuilt on every resize, so the projection always spans the current view size.
    projection = Mat4.ortho(0, width, height, 0, 0, 1);
    listener.resize(width, height);
  }

  @Override public void onDrawFrame(GL10 gl) {
    listener.beginFrame();

    GLES20.glViewport(0, 0, viewWidth, viewHeight);
    GLES20.glClearColor(0f, 0f, 0f, 1f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    Texture image = null;

    if (imageSource != null && enabled) {
      // The source must be an AppDocument, or this cast throws ClassCastException.
      image = ((AppDocument) imageSource).getImage();
    }

    if (image != null) {
      if (needsFit) {
        // fit the image into the view, keeping its aspect ratio, centered
        int w = image.width;
        int h = image.height;
        // For a 1080x1920 view and a 2000x1000 image, s = min(0.54, 1.92) = 0.54. That gives x = 0
        // and y = (1920 - 540) / 2 = 690.
        float s = Math.min(viewWidth / (float) w, viewHeight / (float) h);
        float x = (viewWidth - s * w) / 2f;
        float y = (viewHeight - s * h) / 2f;
        // The image size is only recorded during a fit, so an image of a new size needs a new fit
        // before it draws correctly.
        imageWidth = w;
        imageHeight = h;
        fitTransform.x = x;
        fitTransform.y = y;
        fitTransform.setUniformScale(s);
        // The fitted values are copied into viewTransform, which is what the transform below reads.
        viewTransform.copyFrom(fitTransform);
        needsFit = false;

      }

      // Reset each frame so translations and scales don't build up across frames.
      transform.reset();
      transform.translate(viewTransform.x, viewTransform.y, 0);
      // Scaling by the pixel size times the view scale makes geometry that spans 0 to 1 cover the
      // image's on-screen rectangle.
      transform.scale(imageWidth * viewTransform.scale, imageHeight * viewTransform.scale, 1f);
      listener.drawImage(image, projection, transform);
    }
    listener.endFrame();
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onFitImageInRectEvent(FitImageEvent event) {
    // POSTING runs this on the caller's thread, so the GL work is handed to the GL queue and a
    // frame is requested to carry it out.
    eventQueue.queueEvent(new FitImageRunnable(this, event));
    eventQueue.requestRender();
  }

  public void fitImage(FitImageEvent event) {
    throw null;
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onCenterImageEvent(CenterImageEvent event) {
    eventQueue.queueEvent(new MarkDirtyRunnable(this));
    eventQueue.requestRender();
  }
}
