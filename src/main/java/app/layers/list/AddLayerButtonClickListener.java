/*
 * Forwards a click to the LayerListFragment given at construction by calling its onAddLayerClick
 * with the clicked view, and adds no logic of its own.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class AddLayerButtonClickListener implements View.OnClickListener {

    private final LayerListFragment fragment;

    public AddLayerButtonClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onAddLayerClick(view);
    }
}
