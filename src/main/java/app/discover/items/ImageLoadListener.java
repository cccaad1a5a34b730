/*
 * Glide listener for a card's image load: both outcomes hide the holder's loading bar, and success
 * also sets imageLoaded.
 */
package app.discover.items;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public final DiscoverItemHolder holder;

    public ImageLoadListener(DiscoverItemHolder discoverItemHolder) {
        this.holder = discoverItemHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        this.holder.hideLoadingBar();
        // Returning false lets Glide carry on with its normal handling, so on success the image is
        // still set on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.holder.hideLoadingBar();
        this.holder.imageLoaded = true;
        return false;
    }
}
