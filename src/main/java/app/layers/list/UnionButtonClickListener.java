/*
 * Forwards a click on the layer list's union button to the fragment's onUnionClick, passing the
 * clicked view through unchanged.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class UnionButtonClickListener implements View.OnClickListener {

    private final LayerListFragment fragment;

    public UnionButtonClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onUnionClick(view);
    }
}
