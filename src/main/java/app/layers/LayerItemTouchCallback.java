/*
 * Drag-to-reorder support for the layer list through ItemTouchHelper, with vertical drags only and
 * no swipe. During a drag, onMove records where it began and the latest accepted target. onMoved
 * moves the item in the adapter's list, notifies observers and tells the listener. clearView asks
 * for a refresh when the drag moved, then resets both positions. Row 0 can neither be dragged nor
 * be a drop target.
 */
package app.layers;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LayerItemTouchCallback extends ItemTouchHelper.Callback {
  
  public LayerAdapter adapter;
  
  /**
   * -1 means no drag is in progress.
   */
  public int fromPosition = -1, toPosition = -1;
  
  public LayerItemTouchCallback(LayerAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    int fromIndex = viewHolder.getAdapterPosition();
    int toIndex = target.getAdapterPosition();
    // Only the first onMove of a drag sets fromPosition. toPosition starts equal to it, so a drag
    // whose every move is refused counts as no move.
    if (fromPosition == -1) {
      fromPosition = fromIndex;
      toPosition = fromIndex;
    }
    if (toIndex == 0) {
      return false;
    }
    toPosition = toIndex;
    return true;
  }
  
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }
  
  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    if (viewHolder.getAdapterPosition() == 0) return 0;
    // drag up/down, no swipe
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
  }
  
  @Override
  public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int targetPos, int x, int y) {
    super.onMoved(recyclerView, viewHolder, fromPos, target, targetPos, x, y);
    
    // Remove-then-insert shifts the rows in between: moving from 3 to 1 turns [a,b,c,d] into
    // [a,d,b,c].
    Object item = adapter.items.remove(fromPos);
    adapter.items.add(targetPos, item);
    // notify the adapter's observers of the move
    adapter.notifyItemMoved(fromPos, targetPos);
    // The listener reorders its own layer list by the same from and to positions, keeping it in
    // step with adapter.items.
    LayerListener listener = (LayerListener) adapter.extra;
    listener.onLayerMoved(fromPos, targetPos);
  }
  
  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // refreshLayers fires only when the drag ended somewhere other than where it began. A drag
    // that returns to its start does nothing.
    if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition) {
      ((LayerListener) adapter.extra).refreshLayers();
    }
    toPosition = -1;
    fromPosition = -1;
  }
}
