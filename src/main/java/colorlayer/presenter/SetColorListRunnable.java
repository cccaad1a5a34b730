package colorlayer.presenter;

import com.norvero.texta.ui.editScreen.bottom.colorLayerBottom.ColorLayerBottomFragment;

import java.util.List;

/**
 * Defers updateColors. The list reference is kept, so changes made before this runs are shown.
 */
public final class SetColorListRunnable implements Runnable {
    private final ColorLayerBottomFragment fragment;

    private final List items;

    public SetColorListRunnable(ColorLayerBottomFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        fragment.updateColors(items);
    }
}
