/*
 * Runnable that sets a layer row's cover visible or invisible when run; LayerViewHolder posts it
 * after binding.
 */
package app.layers;

public final class LayerVisibilityTask implements Runnable {
  private final LayerViewHolder holder;
  private final boolean visible;
  
  public LayerVisibilityTask(LayerViewHolder holder, boolean visible) {
    this.holder = holder;
    this.visible = visible;
  }
  
  @Override
  public final void run() {
    holder.setCoverVisible(visible);
  }
}
