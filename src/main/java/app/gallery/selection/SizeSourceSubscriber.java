/*
 * Source of the size Single built in onImagePicked; each subscription calls loadImageSize on the
 * io scheduler, which completes the emitter with a Size or an error.
 */
package app.gallery.selection;

import android.net.Uri;

public final class SizeSourceSubscriber implements io.reactivex.SingleOnSubscribe {

    private final GalleryPresenter presenter;

    private final Uri uri;

    public SizeSourceSubscriber(GalleryPresenter galleryPresenter, Uri uri) {
        this.presenter = galleryPresenter;
        this.uri = uri;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        this.presenter.loadImageSize(this.uri, emitter);
    }
}
