package app.decor;

/**
 * Empty class with no fields or methods.
 */
public class Separator {
}
