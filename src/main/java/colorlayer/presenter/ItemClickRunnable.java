package colorlayer.presenter;

import android.view.View;

import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

/**
 * Captures the click's index, position and view at creation, so the handler gets those values when
 * this runs later.
 */
public final class ItemClickRunnable implements Runnable {
    private final ColorLayerBottomFragment.ItemClickHandler fragment;

    private final int index;
    private final int position;
    private final View view;

    public ItemClickRunnable(ColorLayerBottomFragment.ItemClickHandler fragment, int index, int position, View view) {
        this.fragment = fragment;
        this.index = index;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void run() {
        fragment.onItemClick(index, position, view);
    }
}
