package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the saved-image holder with the click listener captured at construction;
 * one instance per holder and click listener pair.
 */
public final class SavedImageItemClickListener implements View.OnClickListener {
    private final SavedImageItemViewHolder holder;
    private final ItemClickListener clickListener;
    
    public SavedImageItemClickListener(SavedImageItemViewHolder holder, ItemClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onClick(View v) {
        // All click work is done by SavedImageItemViewHolder; this class keeps its two references
        // unchanged and nothing else.
        holder.onItemClick(clickListener, v);
    }
}
