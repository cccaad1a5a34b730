/*
 * Panel item kinds, whose ordinals the adapter uses as view types.
 */
package app.masks.panel.model;

public enum ItemType {
    EXPAND,
    MASK,
    FOLD
}
