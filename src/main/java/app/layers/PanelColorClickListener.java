/*
 * Holds the layer list fragment and passes each click, with the clicked view, to its onColorClick
 * handler.
 */
package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards add-colour-layer clicks to the fragment.
 */
public final class PanelColorClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public PanelColorClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onColorClick(view);
  }
}
