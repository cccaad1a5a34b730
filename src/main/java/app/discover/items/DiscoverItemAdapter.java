/*
 * Binds content items to the discover grid's card holders and loads each card's media once the
 * card is attached. bindItem fills the labels and sets the content height, bindExtra hands the
 * holder its action listener, and onViewAttachedToWindow clears the previous image and video
 * before starting a new load. Videos play muted and looping; images load through Glide. The
 * loading bar is shown when a load starts and is hidden by the prepared or image listeners, or
 * right here if setting the video source throws.
 */
package app.discover.items;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.yqritc.scalablevideoview.ScalableType;

import java.io.IOException;

import com.norvero.texta.R;
import app.imagepicker.ItemAdapter;
import app.model.ContentItem;

/**
 * Adapter for the discover grid; showAppNames decides whether app name labels are shown on bound
 * cells.
 */
public class DiscoverItemAdapter extends ItemAdapter {
    /**
     * Read on each bind, so a change reaches cards that are already bound only when they are bound
     * again.
     */
    public boolean showAppNames = true;

    public DiscoverItemAdapter(ItemActionListener itemActionListener) {
        super(itemActionListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        DiscoverItemHolder discoverItemHolder = (DiscoverItemHolder) viewHolder;
        ContentItem contentItem = (ContentItem) item;
        discoverItemHolder.labelVisible = this.showAppNames;
        discoverItemHolder.item = contentItem;
        // Every #user in the localized template is replaced by the item's author; with author ana,
        // #user becomes ana.
        discoverItemHolder.authorLabel.setText(discoverItemHolder.itemView.getContext().getString(R.string.instagramUser).replace("#user", contentItem.author));
        discoverItemHolder.appLabel.setVisibility(discoverItemHolder.labelVisible ? View.VISIBLE : View.GONE);
        discoverItemHolder.appLabel.setText(contentItem.app.name);
        // Width still holds the square cell size set in the holder's constructor; for example,
        // width 500 and aspectRatio 0.8 give height 625.
        ViewGroup.LayoutParams layoutParams = discoverItemHolder.contentView.getLayoutParams();
        // Height follows the item's aspect ratio for the fixed cell width
        layoutParams.height = (int) (layoutParams.width / discoverItemHolder.item.aspectRatio);
        discoverItemHolder.contentView.requestLayout();
    }

    /**
     * onAppClick and onAuthorClick call the listener stored here, so a card's label clicks only
     * work once this has run.
     */
    @Override
    public void bindExtra(RecyclerView.ViewHolder viewHolder, Object listener) {
        ((DiscoverItemHolder) viewHolder).actionListener = (ItemActionListener) listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new DiscoverItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_item, viewGroup, false));
    }

    // Loads the card's content each time it comes on screen: nothing else starts the video or the
    // image, so this is onViewAttachedToWindow, not onViewRecycled.
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        DiscoverItemHolder discoverItemHolder = (DiscoverItemHolder) viewHolder;
        // Drops any earlier Glide request on the reused image view, so an old image cannot land on
        // this card.
        Glide.with(discoverItemHolder.imageView).clear(discoverItemHolder.imageView);

        // Any exception from release is ignored, so an attach that has nothing to release still
        // goes ahead.
        try {
            discoverItemHolder.videoView.release();
        } catch (Exception unused) {
        }
        // item comes from the last bind, so the holder must have been bound before it is attached.
        if (discoverItemHolder.item.video) {
            try {
                discoverItemHolder.loadingBar.setVisibility(View.VISIBLE);
                discoverItemHolder.videoView.setVisibility(View.VISIBLE);
                discoverItemHolder.imageView.setVisibility(View.GONE);
                discoverItemHolder.videoView.setDataSource(discoverItemHolder.item.url);
                discoverItemHolder.videoView.setScalableType(ScalableType.FIT_CENTER);
                discoverItemHolder.videoView.setLooping(true);
                discoverItemHolder.videoView.setVolume(0.0f, 0.0f);
                discoverItemHolder.videoView.setOnPreparedListener(new VideoPreparedListener(discoverItemHolder));
                // The player prepares in the background; VideoPreparedListener then starts
                // playback and hides the bar.
                discoverItemHolder.videoView.prepareAsync();
            } catch (IOException e) {
                // On failure the bar is hidden while the video view stays visible and the image
                // view stays gone.
                e.printStackTrace();
                discoverItemHolder.hideLoadingBar();
            }
        } else {
            // Image branch: ImageLoadListener hides the bar when the load succeeds and when it
            // fails.
            discoverItemHolder.videoView.setVisibility(View.GONE);
            discoverItemHolder.imageView.setVisibility(View.VISIBLE);
            discoverItemHolder.loadingBar.setVisibility(View.VISIBLE);
            RequestManager requestManager = Glide.with(discoverItemHolder.imageView);

            String url = discoverItemHolder.item.url;
            RequestBuilder<Drawable> request = requestManager.load(url);
            request.listener(new ImageLoadListener(discoverItemHolder));
            request.into(discoverItemHolder.imageView);
        }
    }
}
