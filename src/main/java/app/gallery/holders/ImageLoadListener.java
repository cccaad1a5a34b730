/*
 * A Glide request listener for a photo cell that hides the cell's spinner when the image is ready
 * and leaves failures alone, so the spinner stays visible after an error.
 */
package app.gallery.holders;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final ImageItemViewHolder holder;

    public ImageLoadListener(ImageItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide continue with its normal failure handling for the target.
        return false;
    }

    // Hides the progress bar once the image is ready
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.loadingBar.setVisibility(View.GONE);
        return false;
    }
}
