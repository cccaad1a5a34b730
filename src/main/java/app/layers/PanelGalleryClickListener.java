/*
 * Holds the layer list fragment and passes each click, with the clicked view, to its
 * onGalleryClick handler.
 */
package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards gallery clicks to the fragment.
 */
public final class PanelGalleryClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public PanelGalleryClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onGalleryClick(view);
  }
}
