/*
 * Holds the layer list fragment and hands each click on its view, with that view, to the
 * fragment's onCloneClick handler.
 */
package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards clone clicks to the fragment.
 */
public final class CloneLayerButtonListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public CloneLayerButtonListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onCloneClick(view);
  }
}
