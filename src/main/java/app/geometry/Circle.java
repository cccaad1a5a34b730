package app.geometry;

/**
 * Empty class with no fields or methods.
 */
public class Circle {
}
