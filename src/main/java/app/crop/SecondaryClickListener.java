/*
 * Click listener that hands each click to the crop screen fragment's onSecondaryClick, passing
 * along the clicked view.
 */
package app.crop;

import android.view.View;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

public final class SecondaryClickListener implements View.OnClickListener {

    private final CropScreenFragment fragment;

    public SecondaryClickListener(CropScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onSecondaryClick(v);
    }
}
