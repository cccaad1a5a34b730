package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the holder together with the adapter captured at construction, so one
 * listener serves one holder and adapter pair.
 */
public final class AddItemClickListener implements View.OnClickListener {
    private final AddItemViewHolder holder;
    private final ItemClickListener item;
    
    public AddItemClickListener(AddItemViewHolder holder, ItemClickListener item) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
        holder.onItemClick(item, v);
    }
}
