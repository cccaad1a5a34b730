/*
 * Supports vertical drag-to-reorder in which row 0 never moves: onMove tracks where a drag began
 * and where it is now, onMoved moves the item in adapter.items and reports onLayerMoved, and
 * clearView calls refreshLayers once if the net position changed.
 */
package app.layers.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LayerItemTouchCallback extends ItemTouchHelper.Callback {

    public LayerItemTouchCallback(
            LayerListAdapter adapter) {
        this.adapter = adapter;
    }

    public LayerListAdapter adapter;

    /**
     * Set from the holder's position on the first onMove of a drag, and kept at -1 between drags.
     */
    public int dragStartPosition = -1;

    public int dragEndPosition = -1;


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Example: a drag from 3 up to 1 leaves start 3 and end 1, so refreshLayers runs; dragging
        // back to 3 leaves start equal to end and skips it.
        if (dragStartPosition != -1
                && dragEndPosition != -1
                && dragStartPosition != dragEndPosition) {
            ((LayerListener) adapter.extra).refreshLayers();
        }
        dragEndPosition = -1;
        dragStartPosition = -1;
    }

    @Override
    public void onMoved(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            int fromPos,
            RecyclerView.ViewHolder target,
            int toPos,
            int x,
            int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Remove-then-insert shifts the rows in between: moving 2 to 4 puts the item at index 4,
        // and the old items at 3 and 4 move to 2 and 3.
        Object item = adapter.items.remove(fromPos);
        adapter.items.add(toPos, item);
        adapter.notifyItemMoved(fromPos, toPos);
        ((LayerListener) adapter.extra).onLayerMoved(fromPos, toPos);
    }

    @Override
    public boolean onMove(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (dragStartPosition == -1) {
            dragEndPosition = fromPosition;
            dragStartPosition = fromPosition;
        }
        // Refusing target 0 keeps row 0 fixed and leaves dragEndPosition at its last accepted
        // value.
        if (toPosition == 0)
            return false;
        else
            dragEndPosition = toPosition;
        return true;
    }


    @Override
    public int getMovementFlags(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder) {

        // The first row gets no flags, so it can never start a drag, and swipe is off for all
        // rows, which is why onSwiped is empty.
        if (viewHolder.getAdapterPosition() == 0)
            return 0;
        // drag up and down only, no swipe
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

}
