/*
 * A Glide request listener for saved photo cells. Once a drawable arrives, it sets the stored
 * layout params' height to the drawable's intrinsic height and reapplies the params to the
 * holder's image view, leaving the width as it was set elsewhere.
 */
package app.gallery.holders;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class LayoutSizingRequestListener implements RequestListener {
    public final SavedImageItemViewHolder holder;
    public final ViewGroup.LayoutParams layoutParams;

    public LayoutSizingRequestListener(SavedImageItemViewHolder holder, ViewGroup.LayoutParams layoutParams) {
        this.holder = holder;
        this.layoutParams = layoutParams;
    }


    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    // Resizes the photo view to the loaded image's height
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a Drawable. A drawable with no intrinsic size reports
        // -1, and that value becomes the params height.
        Drawable drawable = (Drawable)resource;
        layoutParams.height = drawable.getIntrinsicHeight();
        holder.binding.image.setLayoutParams(layoutParams);
        return false;
    }
}
