/*
 * Ordinals 0, 1 and 2 serve as adapter view types and switch cases.
 */
package app.gallery.selection.item;

public enum ItemType {
    ADD,
    IMAGE,
    SAVED_IMAGE;
}
