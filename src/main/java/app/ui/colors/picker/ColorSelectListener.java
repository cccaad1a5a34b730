/*
 * Callback receiving the tapped colour item and its adapter position.
 */
package app.ui.colors.picker;

public interface ColorSelectListener {
    void onColorSelected(ColorItem item, int position);
}
