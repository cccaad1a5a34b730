/*
 * A marker interface with no methods; the renderer casts its source to AppDocument to get the
 * image.
 */
package app.render.view;

public interface ImageSource {

}
