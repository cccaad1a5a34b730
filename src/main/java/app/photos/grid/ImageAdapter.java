/*
 * Fills a photo grid with image items for the shared item adapter base class. createItemViewHolder
 * inflates a row whose width the holder fixes; bindExtra attaches a click listener that reports
 * the chosen image to the callback; bindItem sizes the image to the photo's aspect ratio, shows
 * the loading bar and starts a Glide load whose listener hides the bar and shows credits.
 */
package app.photos.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ItemAdapter;
import com.norvero.texta.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageAdapter extends ItemAdapter {
    public ImageAdapter(ImageClickCallback imageClickCallback) {
        super(imageClickCallback);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder holder, Object clickCallback) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageClickCallback imageClickCallback = (ImageClickCallback) clickCallback;
        // The listener is set once per holder, when it is created, with the adapter's callback.
        imageViewHolder.binding.image.setOnClickListener(new ImageClickListener(imageViewHolder, imageClickCallback));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, as RecyclerView adds the view to the parent
        // itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object info) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageInfo imageInfo = (ImageInfo) info;
        imageViewHolder.info = imageInfo;
        int width = imageInfo.width;
        int height = imageInfo.height;
        ViewGroup.LayoutParams params = imageViewHolder
            .binding
            .image
            .getLayoutParams();

        // Height is scaled from the width the holder already set, keeping the photo's aspect
        // ratio: a 520 px wide slot for a 4000 by 3000 photo gives 520 * 3000 / 4000 = 390 px.
        params.height = (int) (params.width * (float) height / (float) width);
        // The loading bar is shown on every bind; ImageLoadListener hides it again on success or
        // failure.
        imageViewHolder.binding.loadingBar.setVisibility(View.VISIBLE);
        String imageUrl = imageViewHolder.info.imageUrl;

        params = imageViewHolder
            .binding
            .image
            .getLayoutParams();

        // The override requests a bitmap decoded at the slot's pixel size rather than the full
        // photo, using the width and height set above.
        RequestBuilder loader = Glide.with(imageViewHolder.binding.image)
            .load(imageUrl)
            .apply(new RequestOptions().override(params.width, params.height));
        loader.listener(new ImageLoadListener(imageViewHolder));
        loader.into(imageViewHolder.binding.image);
    }
}
