package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the image item holder with the adapter captured at construction; the clicked
 * view is passed through unchanged.
 */
public final class ImageItemClickListener implements View.OnClickListener {
    private final ImageItemViewHolder holder;
    private final ItemClickListener item;
    
    public ImageItemClickListener(ImageItemViewHolder holder, ItemClickListener item) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
        holder.onItemClick(item, v);
    }
}
