package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

/**
 * Forwards clone clicks to the fragment.
 */
public final class PanelDoneClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public PanelDoneClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onCloneClick(view);
  }
}
