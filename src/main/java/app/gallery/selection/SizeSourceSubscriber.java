package app.gallery.selection;

import android.net.Uri;

/**
 * Runs GalleryPresenter.loadImageSize for one uri; the presenter decides whether the emitter gets
 * a Size or an error.
 */
public final class SizeSourceSubscriber implements e.c.i_2 {

    private final GalleryPresenter presenter;

    private final Uri uri;

    public SizeSourceSubscriber(GalleryPresenter galleryPresenter, Uri uri) {
        this.presenter = galleryPresenter;
        this.uri = uri;
    }

    @Override
    public final void a(e.c.g_2 emitter) {
        this.presenter.loadImageSize(this.uri, emitter);
    }
}
