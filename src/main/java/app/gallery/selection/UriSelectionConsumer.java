package app.gallery.selection;

import android.net.Uri;

import app.callback.UriCallback;

/**
 * Passes a chosen Uri to GalleryPresenter.onImagePicked, which starts the size lookup.
 */
final public class UriSelectionConsumer implements UriCallback {

    private final GalleryPresenter presenter;

    public UriSelectionConsumer(GalleryPresenter galleryPresenter) {
        this.presenter = galleryPresenter;
    }

    @Override
    public final void onValue(Uri uri) {
        this.presenter.onImagePicked(uri);
    }
}
