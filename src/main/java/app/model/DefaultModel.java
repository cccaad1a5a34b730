package app.model;

/**
 * Empty class with no fields, constructors or methods.
 */
public class DefaultModel {
}
