/*
 * Binds GalleryImage entries to RecyclerView rows of three kinds, keyed by the ItemType ordinal:
 * an add tile, a history image and a saved image. getItemViewType reports the ordinal, and
 * createItemViewHolder inflates the holder for it. bindItem stores the entry in that holder and
 * starts a Glide load for image rows. bindExtra attaches click listeners that forward to the
 * ItemClickListener.
 */
package app.gallery.selection.item;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norvero.texta.R;
import app.history.db.GalleryHistoryItem;
import app.imagepicker.ItemAdapter;
import app.gallery.holders.AddItemClickListener;
import app.gallery.holders.ImageLoadListener;
import app.gallery.holders.AddItemViewHolder;
import app.gallery.holders.LayoutSizingRequestListener;
import app.gallery.holders.ImageItemClickListener;
import app.gallery.holders.ImageItemViewHolder;
import app.gallery.holders.SavedImageItemClickListener;
import app.gallery.holders.SavedImageItemViewHolder;

/**
 * getItemViewType, createItemViewHolder, bindItem and bindExtra must agree on the same
 * ItemType-to-holder mapping.
 */
public class GalleryAdapter extends ItemAdapter<ItemClickListener, GalleryImage, RecyclerView.ViewHolder> {
    public GalleryAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder viewHolder, ItemClickListener clickListener) {
        // The add tile takes clicks on its whole row, while both image holders take them only on
        // binding.image; a holder of any other class gets no listener.
        if (viewHolder instanceof AddItemViewHolder) {
            AddItemViewHolder holder = (AddItemViewHolder) viewHolder;
            holder.itemView.setOnClickListener(new AddItemClickListener(holder, clickListener));
        } else if (viewHolder instanceof ImageItemViewHolder) {
            ImageItemViewHolder holder = (ImageItemViewHolder) viewHolder;
            holder.binding.image.setOnClickListener(new ImageItemClickListener(holder, clickListener));
        } else if (viewHolder instanceof SavedImageItemViewHolder) {
            SavedImageItemViewHolder holder = (SavedImageItemViewHolder) viewHolder;
            holder.binding.image.setOnClickListener(new SavedImageItemClickListener(holder, clickListener));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type: an IMAGE entry at position 3 returns 1, and RecyclerView
        // later passes that 1 to createItemViewHolder.
        return this.items.get(position).itemType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The ordinal of values()[viewType] equals viewType itself, so the branches test the raw
        // view type; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        int ordinal = ItemType.values()[viewType].ordinal();
        if (ordinal == 0) {
            // attachToRoot is false because RecyclerView adds the row itself; passing viewGroup
            // still lets the layout's size parameters resolve.
            return new AddItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_image_from_gallery, viewGroup, false));
        } else if (ordinal == 1) {
            return new ImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
        } else if (ordinal != 2) {
            return null;
        } else {
            // Same image_item layout as the history row; only the holder class differs.
            return new SavedImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, GalleryImage galleryImage) {
        // The casts rely on the holder having been created from the same ordinal; a mismatched
        // pair throws ClassCastException.
        int ordinal = galleryImage.itemType.ordinal();
        if (ordinal == 0) {
            AddItemViewHolder addItemHolder = (AddItemViewHolder) viewHolder;
            addItemHolder.item = (AddItemModel) galleryImage;
        } else if (ordinal == 1) {
            ImageItemViewHolder imageItemHolder = (ImageItemViewHolder) viewHolder;
            imageItemHolder.item = (ImageItemModel) galleryImage;
            ViewGroup.LayoutParams layoutParams = imageItemHolder.binding.image.getLayoutParams();
            GalleryHistoryItem historyItem = imageItemHolder.item.image;
            imageItemHolder.binding.loadingBar.setVisibility(View.VISIBLE);
            // Both sides are cast to float so the ratio keeps its fraction: a 1200x800 image gives
            // 1.5 rather than 1, and a 300 px wide view then gets height 200.
            float aspectRatio = (float) historyItem.width / (float) historyItem.height;
            layoutParams.height = (int) (((float) layoutParams.width) / aspectRatio);
            // override makes Glide decode at the computed view size, so the 1200x800 source in
            // that example loads at 300x200.
            RequestBuilder request = Glide.with(imageItemHolder.binding.image).load(historyItem.imagePath).apply(new RequestOptions().override(layoutParams.width, layoutParams.height));
            request.addListener(new ImageLoadListener(imageItemHolder));
            request.into(imageItemHolder.binding.image);
        } else if (ordinal == 2) {
            SavedImageItemViewHolder savedImageHolder = (SavedImageItemViewHolder) viewHolder;
            savedImageHolder.item = (SavedImageItemModel) galleryImage;
            ViewGroup.LayoutParams layoutParams = savedImageHolder.binding.image.getLayoutParams();
            RequestManager glide = Glide.with(savedImageHolder.binding.image);
            RequestBuilder<Drawable> loadRequest = glide.load((String) null);
            // Width is pinned to the view width and height left at SIZE_ORIGINAL, so height
            // follows the source; centerInside keeps the whole image within those bounds.
            RequestOptions sizedOptions = new RequestOptions().override(layoutParams.width, Target.SIZE_ORIGINAL);
            RequestOptions transformedOptions = sizedOptions.centerInside();
            RequestBuilder request = loadRequest.apply(transformedOptions);
            // LayoutSizingRequestListener gets the same layoutParams this branch read its width
            // from.
            request.addListener(new LayoutSizingRequestListener(savedImageHolder, layoutParams));
            request.into(savedImageHolder.binding.image);
        }
    }
}
