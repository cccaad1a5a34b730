package app.photos.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ItemAdapter;
import app.main.LayoutIds;
import app.ui.binding2.ImageItemBinding;

import c.c.a.i_2;
import c.c.a.r.g_2;

public class ImageAdapter extends ItemAdapter {
    public ImageAdapter(ImageClickCallback imageClickCallback) {
        super(imageClickCallback);
    }

    @Override
    public void bindViewHolder(RecyclerView.d0 holder, Object clickCallback) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageClickCallback imageClickCallback = (ImageClickCallback) clickCallback;
        ImageItemBinding binding = imageViewHolder.binding;
        // A new listener is set on every bind, so a recycled holder gets the callback passed with
        // this bind.
        binding.image.setOnClickListener(new ImageClickListener(imageViewHolder, imageClickCallback));
    }

    @Override
    public RecyclerView.d0 createItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(LayoutIds.image_item, parent, false));
    }

    @Override
    public void bindImage(RecyclerView.d0 holder, Object info) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageInfo imageInfo = (ImageInfo) info;
        imageViewHolder.info = imageInfo;
        int width = imageInfo.width;
        int height = imageInfo.height;
        ViewGroup.LayoutParams params = imageViewHolder
            .binding
            .image
            .getLayoutParams();

        // Keeps the photo's aspect ratio at the fixed column width. For example, width 500 and a
        // 4000x3000 photo give height 375. A zero photo width makes the float division infinite or
        // NaN, which casts to Integer.MAX_VALUE or 0.
        params.height = (int) (params.width * (float) height / (float) width);
        // The spinner stays visible until the load listener hides it on success or failure.
        imageViewHolder.binding.loadingBar.setVisibility(View.VISIBLE);
        String imageUrl = imageViewHolder.info.imageUrl;

        // This is the same params object, so the request below is sized to the width and height
        // just set.
        params = imageViewHolder
            .binding
            .image
            .getLayoutParams();

        i_2 loader = c.c.a.b_2.a(imageViewHolder.binding.image)
            .a(imageUrl)
            .a(new g_2().a(params.width, params.height));
        // The listener keeps the holder so it can hide the spinner and fill in the credits when
        // loading ends.
        ImageLoadListener listener = new ImageLoadListener(imageViewHolder);
        loader.H = null;
        loader.a(listener);
        loader.a(imageViewHolder.binding.image);
    }
}
