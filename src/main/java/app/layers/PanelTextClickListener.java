/*
 * Holds the layer list fragment and hands each click, with the clicked view, to its onTextClick
 * handler.
 */
package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards text clicks to the fragment.
 */
public final class PanelTextClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public PanelTextClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onTextClick(view);
  }
}
