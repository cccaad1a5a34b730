/*
 * Forwards a long click to its LayerViewHolder and returns its answer; true marks the event
 * consumed, so no plain click follows.
 */
package app.layers;

import android.view.View;

public final class LayerLongClickListener implements View.OnLongClickListener {
  private final LayerViewHolder holder;
  
  public LayerLongClickListener(LayerViewHolder holder) {
    this.holder = holder;
  }
  
  @Override
  public final boolean onLongClick(View view) {
    return holder.onItemLongClick(view);
  }
}
