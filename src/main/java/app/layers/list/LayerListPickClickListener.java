package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

/**
 * Forwards a click to the fragment's clone handler, passing the clicked view on.
 */
public final class LayerListPickClickListener implements View.OnClickListener {
    private final LayerListFragment fragment;

    public LayerListPickClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onCloneClick(view);
    }
}
