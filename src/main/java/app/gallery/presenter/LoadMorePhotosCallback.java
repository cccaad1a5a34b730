package app.gallery.presenter;

import app.photos.grid.ImageInfo;
import c.e.a.f.k;

import java.util.List;

/**
 * Handles a further query page; results arriving after the feed mode was re-entered are discarded.
 */
public class LoadMorePhotosCallback implements c.e.a.d_2.c_2 {
    public final UnsplashPresenter presenter;
    
    public LoadMorePhotosCallback(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void a(k searchResult) {
        if (!presenter.isSearching.get() && searchResult != null && searchResult.d != null) {
            List<ImageInfo> images = UnsplashPresenter.toPhotoItems(presenter, searchResult.d);
            if (images.size() > 0) {
                // The page counter grows only when a page brings images, so an empty page gets
                // retried at the same number.
                ++presenter.searchState.page;
                presenter.searchState.images.addAll(images);
                presenter.e_4.addImages(images);
            }
        }
        // Cleared in every case so the next scroll can trigger another load.
        presenter.isLoadingMore.set(false);
    }

    @Override
    public void a(String error) {
        presenter.isLoadingMore.set(false);
    }
}
