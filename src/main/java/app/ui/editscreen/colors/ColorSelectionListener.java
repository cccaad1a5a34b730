/*
 * A callback that receives the clicked colour option and its adapter position.
 */
package app.ui.editscreen.colors;

public interface ColorSelectionListener {
    void onColorSelected(ColorOption option, int position);
}
