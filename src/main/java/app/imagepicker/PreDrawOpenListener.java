package app.imagepicker;

import android.view.ViewTreeObserver;

import com.norvero.core.ui.SlidingConstraintLayout;

/**
 * Forwards each pre-draw pass to the layout; its return value decides whether the frame is drawn.
 */
public final class PreDrawOpenListener implements ViewTreeObserver.OnPreDrawListener {

    private final SlidingConstraintLayout layout;

    public PreDrawOpenListener(SlidingConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        return layout.applyXFraction();
    }
}
