/*
 * Forwards each history list loaded by GalleryHistoryStore unchanged to
 * GalleryPresenter.onHistoryLoaded, which wraps every entry as an ImageItemModel for the view.
 */
package app.gallery.selection;

import java.util.List;

import app.rx.GalleryHistoryStore;

final public class ImageListConsumer implements GalleryHistoryStore.OnHistoryLoadedListener {

    private final GalleryPresenter presenter;

    public ImageListConsumer(GalleryPresenter galleryPresenter) {
        this.presenter = galleryPresenter;
    }

    @Override
    public final void onLoaded(List list) {
        this.presenter.onHistoryLoaded(list);
    }
}
