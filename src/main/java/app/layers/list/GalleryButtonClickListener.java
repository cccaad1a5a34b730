/*
 * Sends each click and its view to onGalleryBtnClick on the LayerListFragment supplied at
 * construction, without any checks of its own.
 */
package app.layers.list;

import android.view.View;

import com.norvero.core.ui.layerList.LayerListFragment;

public final class GalleryButtonClickListener implements View.OnClickListener {

    private final LayerListFragment fragment;

    public GalleryButtonClickListener(LayerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onGalleryBtnClick(view);
    }
}
