/*
 * Holds one swatch colour and whether it is drawn as selected.
 */
package app.ui.colors.picker;

public class ColorItem {

    public int color;
    public boolean selected;

    public ColorItem(int color) {
        this.color = color;
    }
}
