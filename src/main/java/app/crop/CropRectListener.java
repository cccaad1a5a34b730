/*
 * Forwards each crop-rectangle change from the crop view to the crop screen fragment's
 * onCropRectChanged, passing the rectangle through unchanged.
 */
package app.crop;

import android.graphics.RectF;

import com.norvero.core.ui.cropScreen.CropScreenFragment;
import com.norvero.core.ui.views.CropView;

public final class CropRectListener implements CropView.OnCropRectChangedListener {

    private final CropScreenFragment fragment;

    public CropRectListener(CropScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCropRectChanged(RectF rect) {
        fragment.onCropRectChanged(rect);
    }
}
