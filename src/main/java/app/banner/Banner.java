package app.banner;

/**
 * Empty class with no fields or methods.
 */
public class Banner {
}
