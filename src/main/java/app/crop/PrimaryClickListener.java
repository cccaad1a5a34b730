/*
 * Click listener that hands each click to the crop screen fragment's onPrimaryClick, passing along
 * the clicked view.
 */
package app.crop;

import android.view.View;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

public final class PrimaryClickListener implements View.OnClickListener {

    private final CropScreenFragment fragment;

    public PrimaryClickListener(CropScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onPrimaryClick(v);
    }
}
