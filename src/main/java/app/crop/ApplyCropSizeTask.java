/*
 * Runnable that, when run, passes its stored Size to the crop screen fragment's applyCropSize, so
 * the call can be handed to anything that runs a Runnable.
 */
package app.crop;

import android.util.Size;

import com.norvero.core.ui.cropScreen.CropScreenFragment;

public final class ApplyCropSizeTask implements Runnable {

    private final CropScreenFragment fragment;
    private final Size size;

    public ApplyCropSizeTask(CropScreenFragment fragment, Size size) {
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public final void run() {
        fragment.applyCropSize(size);
    }
}
