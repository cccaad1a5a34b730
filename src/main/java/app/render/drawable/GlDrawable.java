/*
 * Something that issues its own GL draw call when draw is invoked, which needs a current GL
 * context.
 */
package app.render.drawable;

public interface GlDrawable {

  public void draw();

}
