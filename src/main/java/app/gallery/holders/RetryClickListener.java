package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the retry holder with the adapter captured at construction; one instance per
 * holder and adapter pair.
 */
public final class RetryClickListener implements View.OnClickListener {
    private final RetryViewHolder holder;
    private final ItemClickListener item;
    
    public RetryClickListener(RetryViewHolder holder, ItemClickListener item) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
        holder.onItemClick(item, v);
    }
}
