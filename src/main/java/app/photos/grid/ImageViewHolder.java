/*
 * Holds the views of one grid image and the ImageInfo last bound to it. The constructor tints the
 * loading bar white and sets the image width to half the screen minus spacing, which
 * ImageAdapter.bindItem then uses to compute the height. A tap hands the current info to the
 * callback passed in.
 */
package app.photos.grid;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.ui.binding2.ImageItemBinding;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageItemBinding binding;
    public ImageInfo info;

    public ImageViewHolder(View itemView) {
        super(itemView);
        binding = ImageItemBinding.bind(itemView);
        binding.loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        Context context = itemView.getContext();
        // The context is cast to Activity to read the display metrics, so the holder must be built
        // from a view inflated with an Activity context.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context)
            .getWindowManager()
            .getDefaultDisplay()
            .getMetrics(metrics);
        int width = metrics.widthPixels / 2;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.image.getLayoutParams();
        Resources resources = context.getResources();
        int sideSpace = resources.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int space = resources.getDimensionPixelSize(R.dimen.imageItemSpace);
        // For a 1080 px wide screen, a side space of 16 and a space of 8, the width is 540 - 16 -
        // 4 = 520 px.
        params.width = width - sideSpace - space / 2;
    }

    public void onImageClick(ImageClickCallback callback, View unused) {
        // info is whatever bindItem set last, so the tap reports the image currently shown in this
        // reused holder.
        callback.onImageSelected(info);
    }
}
