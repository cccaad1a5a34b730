package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the holder together with the click listener captured at construction, so
 * one listener serves one holder and click listener pair.
 */
public final class AddItemClickListener implements View.OnClickListener {
    private final AddItemViewHolder holder;
    private final ItemClickListener clickListener;
    
    public AddItemClickListener(AddItemViewHolder holder, ItemClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onClick(View v) {
        // No state is built per click; the holder reads its item and position at click time, so
        // later rebinds are reflected.
        holder.onItemClick(clickListener, v);
    }
}
