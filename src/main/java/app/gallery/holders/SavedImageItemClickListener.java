package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the saved-image holder with the adapter captured at construction; one
 * instance per holder and adapter pair.
 */
public final class SavedImageItemClickListener implements View.OnClickListener {
    private final SavedImageItemViewHolder holder;
    private final ItemClickListener item;
    
    public SavedImageItemClickListener(SavedImageItemViewHolder holder, ItemClickListener item) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
        holder.onItemClick(item, v);
    }
}
