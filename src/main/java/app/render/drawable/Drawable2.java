package app.render.drawable;

/**
 * Anything that can issue its own GL draw call.
 */
public interface Drawable2 {

  public void draw();

}
