package app.gallery.presenter;

import app.photos.grid.ImageInfo;

import java.util.List;

/**
 * Handles more feed photos; they are discarded if a query search started meanwhile.
 */
public class LoadMoreSearchCallback implements c.e.a.d_2.b_2 {
    public final UnsplashPresenter presenter;
    
    public LoadMoreSearchCallback(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void a(String error) {
        presenter.isLoadingMore.set(false);
    }
    
    @Override
    public void a(List<c.e.a.f.h_2> photoHolders) {
        if(presenter.isSearching.get() && photoHolders != null) {
            List<ImageInfo> images = UnsplashPresenter.toPhotoItems(presenter, photoHolders);;
            if(!images.isEmpty()) {
                // Both the stored list and the view get only the new images, keeping them in the
                // same order.
                presenter.searchState.images.addAll(images);
                presenter.e_4.addImages(images);
            }
        }
        // Cleared in every case so the next scroll can trigger another load.
        presenter.isLoadingMore.set(false);
    }
}
