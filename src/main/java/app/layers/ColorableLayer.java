package app.layers;

/**
 * Marks a layer whose content is a solid colour that the colour panel can repaint (app.pages.PageView).
 */
public interface ColorableLayer {
}
