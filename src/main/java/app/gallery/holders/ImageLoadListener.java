package app.gallery.holders;

import android.view.View;

import c.c.a.n.n.r;
import c.c.a.r.j.i_2;

/**
 * Load listener that hides the spinner on success and leaves it showing on failure.
 */
public class ImageLoadListener implements c.c.a.r.f_2 {
    public final ProgressViewHolder loadingHolder;

    public ImageLoadListener(ProgressViewHolder loadingHolder) {
        this.loadingHolder = loadingHolder;
    }

    @Override
    public boolean a(r exception, Object model, i_2 target, boolean isFirstResource) {
        // Returning false lets the loader go on with its own failure handling.
        return false;
    }

    // Hides the progress bar once the image is ready
    @Override
    public boolean a(Object resource, Object model, i_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        loadingHolder.binding.progressBar.setVisibility(View.GONE);
        // Returning false lets the loader still set the resource on the target.
        return false;
    }
}
