package app.banner;

/**
 * Asks ImageRenderer (onFitImageInRectEvent) to fit the image; it carries nothing.
 */
public class FitImageEvent {
}
