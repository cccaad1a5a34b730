package app.gallery.selection.item;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.i_2;
import c.c.a.j_2;
import c.c.a.n.p.c.l;
import app.Layouts;
import app.history.db.GalleryHistoryItem;
import app.imagepicker.ItemAdapter;
import app.gallery.holders.ImageClickListener;
import app.gallery.holders.ImageLoadListener;
import app.gallery.holders.ImageViewHolder;
import app.gallery.holders.LayoutSizingRequestListener;
import app.gallery.holders.ProgressClickListener;
import app.gallery.holders.ProgressViewHolder;
import app.gallery.holders.RetryClickListener;
import app.gallery.holders.RetryViewHolder;

/**
 * getItemViewType, createItemViewHolder, bindItem and setClickListeners must agree on the same
 * ItemType-to-holder mapping.
 */
public class GalleryAdapter extends ItemAdapter<GalleryImage, ItemClickListener> {
    public GalleryAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    @Override
    public void setClickListeners(RecyclerView.ViewHolder viewHolder, ItemClickListener clickListener) {
        // Click targets differ: the add cell listens on the whole item, image cells only on
        // binding.image.
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            holder.itemView.setOnClickListener(new ImageClickListener(holder, clickListener));
        } else if (viewHolder instanceof ProgressViewHolder) {
            ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
            holder.binding.image.setOnClickListener(new ProgressClickListener(holder, clickListener));
        } else if (viewHolder instanceof RetryViewHolder) {
            RetryViewHolder holder = (RetryViewHolder) viewHolder;
            holder.binding.image.setOnClickListener(new RetryClickListener(holder, clickListener));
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
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.item_add_image_from_gallery, viewGroup, false));
        } else if (ordinal == 1) {
            return new ProgressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.image_item, viewGroup, false));
        } else if (ordinal != 2) {
            return null;
        } else {
            return new RetryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.image_item, viewGroup, false));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, GalleryImage galleryImage) {
        int ordinal = galleryImage.itemType.ordinal();
        if (ordinal == 0) {
            ImageViewHolder imageHolder = (ImageViewHolder) viewHolder;
            imageHolder.listener = (AddItemModel) galleryImage;
        } else if (ordinal == 1) {
            ProgressViewHolder progressHolder = (ProgressViewHolder) viewHolder;
            progressHolder.listener = (ImageItemModel) galleryImage;
            ViewGroup.LayoutParams layoutParams = progressHolder.binding.image.getLayoutParams();
            GalleryHistoryItem appHistoryItem = progressHolder.listener.image;
            // Progress is made visible before the load starts, and ImageLoadListener receives the
            // holder.
            progressHolder.binding.progress.setVisibility(View.VISIBLE);
            // Aspect ratio: for example, 1200x800 gives 1.5, so a 300-pixel-wide cell gets height
            // 200. A stored height of 0 leaves the cell height at 0.
            float width = (float) appHistoryItem.width / (float) appHistoryItem.height;
            layoutParams.height = (int) (((float) layoutParams.width) / width);
            i_2 request = c.c.a.b_2.a(progressHolder.binding.image).a(appHistoryItem.imagePath).a(new c.c.a.r.g_2().a(layoutParams.width, layoutParams.height));
            request.a(new ImageLoadListener(progressHolder));
            request.a(progressHolder.binding.image);
        } else if (ordinal == 2) {
            RetryViewHolder retryViewHolder = (RetryViewHolder) viewHolder;
            retryViewHolder.listener = (SavedImageItemModel) galleryImage;
            ViewGroup.LayoutParams layoutParams2 = retryViewHolder.binding.image.getLayoutParams();
            j_2 glide = c.c.a.b_2.a(retryViewHolder.binding.image);
            i_2<Drawable> a2 = glide.a((String) null);
            c.c.a.r.a_2 sizedOptions2 = new c.c.a.r.g_2().a(layoutParams2.width, Integer.MIN_VALUE);
            c.c.a.r.a_2 transformedOptions = sizedOptions2.b(l.b, new c.c.a.n.p.c.j_2());
            transformedOptions.z = true;
            i_2 request2 = a2.a(transformedOptions);
            // LayoutSizingRequestListener gets the same layoutParams2 this branch read its width
            // from.
            request2.a(new LayoutSizingRequestListener(retryViewHolder, layoutParams2));
            request2.a(retryViewHolder.binding.image);
        }
    }
}
