/*
 * Holds one discover card's views and state. The constructor finds the views, wires the label
 * clicks, tints the spinner, and sizes the content as a square half-screen cell whose spinner is
 * 15% of that size. The adapter later sets item, labelVisible and actionListener, and the click
 * and media listeners call back into this holder. Label clicks need both item and actionListener
 * to be set first.
 */
package app.discover.items;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yqritc.scalablevideoview.ScalableVideoView;

import com.norvero.texta.R;
import app.model.ContentItem;

public class DiscoverItemHolder extends RecyclerView.ViewHolder {

    /**
     * Set only by ImageLoadListener once an image is ready; this class never resets it.
     */
    public boolean imageLoaded;

    /**
     * Copied from the adapter's showAppNames on each bind.
     */
    public boolean labelVisible = true;

    public ScalableVideoView videoView;
    public ImageView imageView;
    public View contentView;
    public ProgressBar loadingBar;
    public AppCompatTextView appLabel;
    public AppCompatTextView authorLabel;
    public ItemActionListener actionListener;
    public ContentItem item;

    public DiscoverItemHolder(View view) {
        super(view);
        this.videoView = view.findViewById(R.id.videoContent);
        this.imageView = view.findViewById(R.id.imageContent);
        this.contentView = view.findViewById(R.id.content);
        this.appLabel = view.findViewById(R.id.app);
        this.authorLabel = view.findViewById(R.id.author);
        this.appLabel.setOnClickListener(new AppClickListener(this));
        this.authorLabel.setOnClickListener(new AuthorClickListener(this));
        this.loadingBar = view.findViewById(R.id.loadingBar);
        // Setting a white MULTIPLY filter keeps the spinner drawable's own colors.
        this.loadingBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        Context context = view.getContext();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
        int horizontalSpace = resources.getDimensionPixelSize(R.dimen.discoverContentEvenLeft) + resources.getDimensionPixelSize(R.dimen.discoverContentEvenRight);
        // Square cell: half the screen width minus the horizontal spacing
        int cellSize = (displayMetrics.widthPixels / 2) - horizontalSpace;
        // For example, a 1080 px display with 8 + 8 px spacing gives 540 - 16 = 524 px; the
        // adapter later changes only the height.
        layoutParams.width = cellSize;
        layoutParams.height = cellSize;
        ViewGroup.LayoutParams spinnerParams = this.loadingBar.getLayoutParams();
        // The spinner side is 15% of the cell, truncated: a 524 px cell gives 78 px.
        int spinnerSize = (int) (((float) cellSize) * 0.15f);
        spinnerParams.height = spinnerSize;
        spinnerParams.width = spinnerSize;
    }

    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        this.videoView.start();
        hideLoadingBar();
    }

    /**
     * Reports this card's app to the listener set in bindExtra; the view argument is not read.
     */
    public void onAppClick(View view) {
        this.actionListener.onAppSelected(this.item.app);
    }

    public void onAuthorClick(View view) {
        this.actionListener.onAuthorSelected(this.item.author);
    }

    public final void hideLoadingBar() {
        this.loadingBar.setVisibility(View.GONE);
    }
}
