/*
 * Handles a follow-up page of search results requested by loadMoreIfNeeded. It appends them to the
 * store and the view and advances the stored page, then clears isLoadingMore on success or error.
 */
package app.gallery.presenter;

import app.photos.grid.ImageInfo;
import app.unsplash.SearchResults;
import app.unsplash.UnsplashClient;

import java.util.List;

public class LoadMoreResultsCallback implements UnsplashClient.SearchListener {
    public final UnsplashPresenter presenter;
    
    public LoadMoreResultsCallback(UnsplashPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSuccess(SearchResults searchResult) {
        if (!presenter.showingFeed.get() && searchResult != null && searchResult.results != null) {
            List<ImageInfo> images = UnsplashPresenter.toPhotoItems(presenter, searchResult.results);
            if (images.size() > 0) {
                // The page counter moves only when results arrive, so an empty, dropped or failed
                // reply makes the next call ask for the same page again.
                ++presenter.searchState.page;
                presenter.searchState.images.addAll(images);
                presenter.getViewState().addImages(images);
            }
        }
        presenter.isLoadingMore.set(false);
    }

    @Override
    public void onError(String error) {
        presenter.isLoadingMore.set(false);
    }
}
