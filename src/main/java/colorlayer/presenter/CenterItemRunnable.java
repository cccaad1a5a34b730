package colorlayer.presenter;

import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

/**
 * Defers centerItem on the fragment, with the index fixed at construction.
 */
public final class CenterItemRunnable implements Runnable {
    private final ColorLayerBottomFragment fragment;

    private final int index;

    public CenterItemRunnable(ColorLayerBottomFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void run() {
        // centerItem runs with the index from construction, even if the list has changed since.
        fragment.centerItem(index);
    }
}
