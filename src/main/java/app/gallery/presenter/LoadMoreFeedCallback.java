/*
 * Handles a follow-up page of random feed photos requested by loadMoreIfNeeded. It appends the
 * converted photos to the shared store and to the view, and clears isLoadingMore on both success
 * and error so the next scroll can request again.
 */
package app.gallery.presenter;

import app.photos.grid.ImageInfo;
import app.unsplash.Photo;
import app.unsplash.UnsplashClient;

import java.util.List;

public class LoadMoreFeedCallback implements UnsplashClient.RandomPhotosListener {
    public final UnsplashPresenter presenter;
    
    public LoadMoreFeedCallback(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onError(String error) {
        presenter.isLoadingMore.set(false);
    }
    
    @Override
    public void onSuccess(List<Photo> photos) {
        // Photos are dropped if a search has replaced the feed in the meantime.
        if(presenter.showingFeed.get() && photos != null) {
            List<ImageInfo> images = UnsplashPresenter.toPhotoItems(presenter, photos);
            if(!images.isEmpty()) {
                presenter.searchState.images.addAll(images);
                presenter.getViewState().addImages(images);
            }
        }
        presenter.isLoadingMore.set(false);
    }
}
