/*
 * Enum with three constants, one for each of hue, saturation and lightness.
 */
package app.colors;

public enum ColorMode {
    HUE,
    SATURATION,
    LIGHTNESS
}
