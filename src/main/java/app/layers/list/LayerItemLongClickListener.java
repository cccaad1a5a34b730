package app.layers.list;

import android.view.View;

/**
 * Forwards long presses to the holder, which always returns true and so consumes them.
 */
public final class LayerItemLongClickListener implements View.OnLongClickListener {
    private final LayerItemViewHolder viewHolder;

    public LayerItemLongClickListener(LayerItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return viewHolder.onItemLongClick(view);
    }
}
