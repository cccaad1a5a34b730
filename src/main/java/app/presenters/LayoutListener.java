/*
 * Global-layout listener for a view tree: each layout pass it receives calls onLayoutChanged on
 * the MainActivity given at construction.
 */
package app.presenters;

import android.view.ViewTreeObserver;

import com.norvero.texta.ui.MainActivity;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MainActivity activity;

    public LayoutListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        this.activity.onLayoutChanged();
    }
}
