/*
 * Routes a tap on a grid image to its view holder together with the adapter's callback, so the
 * holder can report its current image.
 */
package app.photos.grid;

import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    private final ImageViewHolder viewHolder;
    private final ImageClickCallback callback;

    public ImageClickListener(ImageViewHolder viewHolder, ImageClickCallback callback) {
        this.viewHolder = viewHolder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        viewHolder.onImageClick(callback, view);
    }
}
