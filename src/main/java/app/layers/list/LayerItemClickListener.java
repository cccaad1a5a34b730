/*
 * Routes a click on a layer row to its view holder, which turns it into a layer selection by
 * adapter position.
 */
package app.layers.list;

import android.view.View;

public final class LayerItemClickListener implements View.OnClickListener {
    private final LayerItemViewHolder holder;

    public LayerItemClickListener(LayerItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.onItemClick(view);
    }
}
