/*
 * Routes a long press on a layer row to its view holder and returns the holder's answer, which
 * always reports the press as handled.
 */
package app.layers.list;

import android.view.View;

public final class LayerItemLongClickListener implements View.OnLongClickListener {
    private final LayerItemViewHolder holder;

    public LayerItemLongClickListener(LayerItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        return holder.onItemLongClick(view);
    }
}
