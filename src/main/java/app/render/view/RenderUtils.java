package app.render.view;

/**
 * Static helpers for render setup; setViewport does nothing.
 */
public final class RenderUtils {

  public static void setViewport(RenderListener listener, int width, int height) {

  }
}
