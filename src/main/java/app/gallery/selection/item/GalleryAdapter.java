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
 * getItemViewType, createItemViewHolder, bindItem and setClickListeners must agree on the same
 * ItemType-to-holder mapping.
 */
public class GalleryAdapter extends ItemAdapter<ItemClickListener, GalleryImage, RecyclerView.ViewHolder> {
    public GalleryAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder viewHolder, ItemClickListener clickListener) {
        // Click targets differ: the add cell listens on the whole item, image cells only on
        // binding.image.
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
        // The ordinal doubles as the view type, so createItemViewHolder can index
        // ItemType.values() with it.
        return this.items.get(position).itemType.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // ADD inflates the add-image layout. IMAGE and SAVED_IMAGE both inflate image_item but get
        // different holders.
        int ordinal = ItemType.values()[viewType].ordinal();
        if (ordinal == 0) {
            return new AddItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_image_from_gallery, viewGroup, false));
        } else if (ordinal == 1) {
            return new ImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
        } else if (ordinal != 2) {
            return null;
        } else {
            return new SavedImageItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, GalleryImage galleryImage) {
        int ordinal = galleryImage.itemType.ordinal();
        if (ordinal == 0) {
            AddItemViewHolder imageHolder = (AddItemViewHolder) viewHolder;
            imageHolder.item = (AddItemModel) galleryImage;
        } else if (ordinal == 1) {
            ImageItemViewHolder progressHolder = (ImageItemViewHolder) viewHolder;
            progressHolder.item = (ImageItemModel) galleryImage;
            ViewGroup.LayoutParams layoutParams = progressHolder.binding.image.getLayoutParams();
            GalleryHistoryItem appHistoryItem = progressHolder.item.image;
            // Progress is made visible before the load starts, and ImageLoadListener receives the
            // holder.
            progressHolder.binding.loadingBar.setVisibility(View.VISIBLE);
            // Aspect ratio: for example, 1200x800 gives 1.5, so a 300-pixel-wide cell gets height
            // 200. A stored height of 0 leaves the cell height at 0.
            float width = (float) appHistoryItem.width / (float) appHistoryItem.height;
            layoutParams.height = (int) (((float) layoutParams.width) / width);
            RequestBuilder request = Glide.with(progressHolder.binding.image).load(appHistoryItem.imagePath).apply(new RequestOptions().override(layoutParams.width, layoutParams.height));
            request.addListener(new ImageLoadListener(progressHolder));
            request.into(progressHolder.binding.image);
        } else if (ordinal == 2) {
            SavedImageItemViewHolder retryViewHolder = (SavedImageItemViewHolder) viewHolder;
            retryViewHolder.item = (SavedImageItemModel) galleryImage;
            ViewGroup.LayoutParams layoutParams2 = retryViewHolder.binding.image.getLayoutParams();
            RequestManager glide = Glide.with(retryViewHolder.binding.image);
            RequestBuilder<Drawable> a2 = glide.load((String) null);
            RequestOptions sizedOptions2 = new RequestOptions().override(layoutParams2.width, Integer.MIN_VALUE);
            RequestOptions transformedOptions = sizedOptions2.centerInside();
            RequestBuilder request2 = a2.apply(transformedOptions);
            // LayoutSizingRequestListener gets the same layoutParams2 this branch read its width
            // from.
            request2.addListener(new LayoutSizingRequestListener(retryViewHolder, layoutParams2));
            request2.into(retryViewHolder.binding.image);
        }
    }
}
