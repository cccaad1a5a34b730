package app.banner;

/**
 * Asks ImageRenderer (onCenterImageEvent) to centre the image; it carries nothing.
 */
public class CenterImageEvent {
}
