package app.gallery.selection;

import android.net.Uri;
import android.util.Size;

/**
 * Keeps the uri because the Size arriving in accept(Object) does not say which image it belongs to.
 */
final public class SizeLoadedConsumer implements io.reactivex.functions.Consumer {

    private final GalleryPresenter presenter;

    private final Uri uri;

    public SizeLoadedConsumer(GalleryPresenter galleryPresenter, Uri uri) {
        this.presenter = galleryPresenter;
        this.uri = uri;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.onSizeLoaded(this.uri, (Size) obj);
    }
}
