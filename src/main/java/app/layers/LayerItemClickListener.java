/*
 * Forwards a row click to its LayerViewHolder, which reports the row's adapter position to its
 * listener.
 */
package app.layers;

import android.view.View;

public final class LayerItemClickListener implements View.OnClickListener {
  private final LayerViewHolder holder;
  
  public LayerItemClickListener(LayerViewHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view) {
    holder.onItemClick(view);
  }
}
