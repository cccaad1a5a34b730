package app.layers;

import android.view.View;

import com.norvero.texta.ui.layerList.LayerListFragment;

public final class LayerListButtonClickListener implements View.OnClickListener {
  private final LayerListFragment fragment;
  
  public LayerListButtonClickListener(LayerListFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    fragment.onUnsplashClick(view);
  }
}
