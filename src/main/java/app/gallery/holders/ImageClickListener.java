package app.gallery.holders;

import android.view.View;

import com.app.core.ui.imageselection.gallery.grid.GridAdapter;

/**
 * Forwards a click to the holder together with the adapter captured at construction, so one
 * listener serves one holder and adapter pair.
 */
public final class ImageClickListener implements View.OnClickListener {
    private final ImageViewHolder holder;
    private final GridAdapter item;
    
    public ImageClickListener(ImageViewHolder holder, GridAdapter item) {
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
        holder.onItemClick(item, v);
    }
}
