package app.gallery.holders;

import android.view.View;

import app.gallery.selection.item.ItemClickListener;

/**
 * Forwards a click to the image item holder with the click listener captured at construction; the
 * clicked view is passed through unchanged.
 */
public final class ImageItemClickListener implements View.OnClickListener {
    private final ImageItemViewHolder holder;
    private final ItemClickListener clickListener;
    
    public ImageItemClickListener(ImageItemViewHolder holder, ItemClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }
    
    @Override
    public final void onClick(View v) {
        // The holder reads item and position only when clicked, so one listener stays valid across
        // rebinds of that holder.
        holder.onItemClick(clickListener, v);
    }
}
