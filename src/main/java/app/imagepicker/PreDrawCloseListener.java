package app.imagepicker;

import android.view.ViewTreeObserver;

import com.norvero.core.ui.SlidingConstraintLayout;

/**
 * Forwards pre-draw to the layout's close handling; returning false skips the current frame.
 */
public final class PreDrawCloseListener implements ViewTreeObserver.OnPreDrawListener {

    private final SlidingConstraintLayout layout;

    public PreDrawCloseListener(SlidingConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        return layout.applyYFraction();
    }
}
