/*
 * Represents the grid cell for the add item. The constructor turns the cell's root view into a
 * square sized from the screen width and two spacing dimensions. onItemClick passes the bound item
 * and its adapter position on to a click listener.
 */
package app.gallery.holders;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.gallery.selection.item.ItemClickListener;
import app.gallery.selection.item.AddItemModel;

public class AddItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned from outside the holder; onItemClick passes whatever is stored here, which is null
     * until something assigns it.
     */
    public AddItemModel item;

    public AddItemViewHolder(View itemView) {
        super(itemView);
        View root = itemView.findViewById(R.id.root);

        Context context = itemView.getContext();
        Resources res = context.getResources();
        // The view's context must be an Activity, because its window manager supplies the display
        // width used below.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The cast requires the root view's parent to be a FrameLayout; any other parent makes
        // construction throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)root.getLayoutParams();
        int sideSpace = res.getDimensionPixelSize(R.dimen.imageItemSideSpace);
        int space = res.getDimensionPixelSize(R.dimen.imageItemSpace);
        // Square cell: half the screen width minus the side and inner spacing
        layoutParams.width = layoutParams.height = metrics.widthPixels / 2 - sideSpace - space /2;
    }

    /**
     * The clicked view is ignored; the click listener gets this holder's item and
     * getAdapterPosition().
     */
    public void onItemClick(ItemClickListener clickListener, View view) {
        clickListener.onItemClick(item, getAdapterPosition());
    }
}
