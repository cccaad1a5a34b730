package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards each click, together with the clicked view, to the fragment's onUnionClick. The fragment
 * is held for the listener's whole lifetime.
 */
public final class UnionLayerButtonListener implements View.OnClickListener {

    /**
     * Final and set in the constructor, so the listener can never be pointed at another fragment.
     */
    private final LayerListFragment fragment;

    public UnionLayerButtonListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onUnionClick(view);
    }

}
