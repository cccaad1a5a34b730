package app.imagepicker;

import android.view.ViewTreeObserver;

import com.norvero.core.ui.SlidingConstraintLayout;

/**
 * Forwards pre-draw to the layout's pending xFraction; returning false skips the current frame.
 */
public final class XFractionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final SlidingConstraintLayout layout;

    public XFractionPreDrawListener(SlidingConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        // applyXFraction's result is returned unchanged, so true lets this frame draw and false
        // cancels it.
        return layout.applyXFraction();
    }
}
