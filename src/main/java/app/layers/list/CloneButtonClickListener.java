/*
 * Forwards a click on the layer list's clone button to the fragment's onCloneClick, passing the
 * clicked view through unchanged.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class CloneButtonClickListener implements View.OnClickListener {
    private final LayerListFragment fragment;

    public CloneButtonClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onCloneClick(view);
    }
}
