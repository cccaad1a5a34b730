/*
 * Holds the layer list fragment and hands each click, with its view, to the fragment's
 * onUnsplashClick handler.
 */
package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

public final class PanelUnsplashClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public PanelUnsplashClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onUnsplashClick(view);
  }
}
