/*
 * Sends each click, with the clicked view, to onUnsplashBtnClick on the LayerListFragment supplied
 * at construction, and keeps no other state.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class UnsplashButtonClickListener implements View.OnClickListener {

    private final LayerListFragment fragment;

    public UnsplashButtonClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onUnsplashBtnClick(view);
    }
}
