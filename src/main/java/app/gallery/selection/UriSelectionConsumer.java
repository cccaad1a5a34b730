package app.gallery.selection;

import android.net.Uri;

import app.callback.EditorEvent;

/**
 * Passes a chosen Uri to GalleryPresenter.onImagePicked, which starts the size lookup.
 */
final public class UriSelectionConsumer implements EditorEvent {

    private final GalleryPresenter presenter;

    public UriSelectionConsumer(GalleryPresenter galleryPresenter) {
        this.presenter = galleryPresenter;
    }

    @Override
    public final void onValue(Uri uri) {
        this.presenter.onImagePicked(uri);
    }
}
