/*
 * A mutable colour entry: an int colour plus a selected flag that starts false.
 */
package app.ui.editscreen.colors;

public class ColorOption {


    public int color;
    public boolean selected;

    public ColorOption(int color) {
        this.color = color;
    }
}
