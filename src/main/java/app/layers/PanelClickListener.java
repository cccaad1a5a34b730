package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards text clicks to the fragment.
 */
public final class PanelClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public PanelClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onTextClick(view);
  }
}
