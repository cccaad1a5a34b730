package app.layers;

/**
 * Marks a layer whose content is a solid colour that the colour panel can repaint (app.pages.ColorLayer).
 */
public interface ColorableLayer {
}
