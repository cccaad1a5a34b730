package app.gallery.holders;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import c.c.a.n.n.r;
import c.c.a.r.j.i_2;

/**
 * Load listener that sets the photo view height to the loaded drawable's intrinsic height, keeping
 * the width already set.
 */
public class LayoutSizingRequestListener implements c.c.a.r.f_2 {
    public final RetryViewHolder photoHolder;
    public final ViewGroup.LayoutParams layoutParams;

    public LayoutSizingRequestListener(RetryViewHolder photoHolder, ViewGroup.LayoutParams layoutParams) {
        this.photoHolder = photoHolder;
        this.layoutParams = layoutParams;
    }


    @Override
    public boolean a(r exception, Object model, i_2 target, boolean isFirstResource) {
        return false;
    }

    // Resizes the photo view to the loaded image's height
    @Override
    public boolean a(Object resource, Object model, i_2 target, c.c.a.n.a_2 dataSource, boolean isFirstResource) {
        // The cast assumes the loader delivers a Drawable; any other resource type throws
        // ClassCastException.
        Drawable drawable = (Drawable)resource;
        // Intrinsic height is -1 for drawables without one, which as a layout height means
        // MATCH_PARENT.
        layoutParams.height = drawable.getIntrinsicHeight();
        photoHolder.binding.photoView.setLayoutParams(layoutParams);
        // Returning false lets the loader still put the image into its target.
        return false;
    }
}
