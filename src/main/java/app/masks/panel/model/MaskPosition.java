/*
 * A mask item's place in its group, which selects its contour.
 */
package app.masks.panel.model;

public enum MaskPosition {
    START,
    MIDDLE,
    END
}
