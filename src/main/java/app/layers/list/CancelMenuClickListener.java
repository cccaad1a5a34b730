/*
 * Passes each click straight to onCancelClick on the LayerListFragment given at construction,
 * along with the clicked view, and keeps no other state.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class CancelMenuClickListener implements View.OnClickListener {
    private final LayerListFragment fragment;

    public CancelMenuClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onCancelClick(view);
    }
}
