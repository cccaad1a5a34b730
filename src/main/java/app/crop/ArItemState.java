/*
 * Mutable row model pairing an aspect ratio with a selected flag, which starts false.
 */
package app.crop;

import com.norvero.core.ui.views.CropView;

public class ArItemState {

    public CropView.AspectRatio aspectRatio;
    public boolean selected;

    public ArItemState(CropView.AspectRatio aspectRatio) {
        this.selected = false;
        this.aspectRatio = aspectRatio;
    }
}
