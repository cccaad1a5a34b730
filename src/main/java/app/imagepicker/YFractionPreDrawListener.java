package app.imagepicker;

import android.view.ViewTreeObserver;

import com.norvero.core.ui.SlidingConstraintLayout;

/**
 * Forwards pre-draw to the layout's pending yFraction; returning false skips the current frame.
 */
public final class YFractionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final SlidingConstraintLayout layout;

    public YFractionPreDrawListener(SlidingConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        // applyYFraction's result is returned unchanged, so true lets this frame draw and false
        // cancels it.
        return layout.applyYFraction();
    }
}
