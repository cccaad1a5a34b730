/*
 * Binds one photo grid cell. The constructor hides the credits row, tints the spinner white and
 * sizes the image view to a square derived from the screen width. A load listener later hides the
 * spinner, and onItemClick hands the item and adapter position to a click listener.
 */
package app.gallery.holders;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.ui.binding2.ImageItemBinding;
import app.gallery.selection.item.ItemClickListener;
import app.gallery.selection.item.ImageItemModel;

public class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public ImageItemModel item;
    public ImageItemBinding binding;
    
    /**
     * The credits are always hidden here; the spinner stays visible until a load listener hides it.
     */
    public ImageItemViewHolder(View itemView) {
        super(itemView);
        binding = ImageItemBinding.bind(itemView);
        binding.creditsLayout.setVisibility(View.GONE);
        binding.loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);

        Context context = itemView.getContext();
        Resources res = context.getResources();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    
        ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
        int sideSpace = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        // Example: a 1080 px wide display with sideSpace 16 px and space 10 px gives 540 - 16 - 5
        // = 519 px per side; integer division drops any odd half pixel.
        int space = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        // Square cell: half the screen width minus the side and inner spacing
        layoutParams.width = layoutParams.height = metrics.widthPixels / 2 - sideSpace - space /2;
    }
    
    /**
     * The view argument is unused; getAdapterPosition() returns RecyclerView.NO_POSITION if the
     * holder is no longer bound to an adapter position.
     */
    public void onItemClick(ItemClickListener clickListener, View view) {
        clickListener.onItemClick(item, getAdapterPosition());
    }
}
