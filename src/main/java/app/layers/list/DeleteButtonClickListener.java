/*
 * Hands each click, with its view, to onDeleteClick on the LayerListFragment supplied at
 * construction, and does nothing else.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class DeleteButtonClickListener implements View.OnClickListener {

    private final LayerListFragment fragment;

    public DeleteButtonClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onDeleteClick(view);
    }
}
