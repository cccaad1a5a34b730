package colorlayer.presenter;

import android.view.View;

import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

/**
 * Captures the centre item's index, the scroll dx and the child view at creation, so the listener
 * gets those values when this runs later.
 */
public final class CenterItemChangedRunnable implements Runnable {
    private final ColorLayerBottomFragment.CenterItemListener listener;

    private final int index;
    private final int dx;
    /**
     * The view is referenced until this runs, so a queued runnable keeps it alive. By then it may
     * no longer be the centre child.
     */
    private final View view;

    public CenterItemChangedRunnable(ColorLayerBottomFragment.CenterItemListener listener, int index, int dx, View view) {
        this.listener = listener;
        this.index = index;
        this.dx = dx;
        this.view = view;
    }

    @Override
    public final void run() {
        listener.onCenterItemChanged(index, dx, view);
    }
}
