/*
 * Drives the photo picker screen against the Unsplash API. loadInitialPhotos shows a random feed,
 * search switches to query results, loadMoreIfNeeded fetches further pages as the grid scrolls,
 * and onPhotoSelected posts the chosen photo on the event bus. All paths share the injected Store
 * holding the image list, query and page. showingFeed tells callbacks which mode they belong to,
 * and isLoadingMore keeps loadMoreIfNeeded from starting a request while another is pending. Every
 * view update goes through getViewState().
 */
package app.gallery.presenter;

import app.main.EditorApi;
import app.main.AppHolder;
import app.model2.ImageData;
import app.photo.core.store.Store;
import app.di.AppComponentImpl;
import app.imageselection.main.ImageSelectedEvent;
import app.photos.grid.ImageInfo;
import app.unsplash.Photo;
import app.unsplash.PhotoCallback;
import app.unsplash.SearchCallback;
import app.unsplash.SearchResults;
import app.unsplash.UnsplashClient;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnsplashPresenter extends com.arellomobile.mvp.MvpPresenter<UnsplashView> {
    public UnsplashClient apiClient = new UnsplashClient("YOUR_UNSPLASH_ACCESS_KEY");
    /**
     * True while the grid shows the random feed and false for search results; callbacks check it
     * to discard replies meant for a mode the user has left.
     */
    public AtomicBoolean showingFeed = new AtomicBoolean(false);
    /**
     * Set before each request and cleared in every callback shown here, on success or error;
     * loadMoreIfNeeded starts nothing while it is true.
     */
    public AtomicBoolean isLoadingMore = new AtomicBoolean(false);
    public EditorApi editor = ((AppComponentImpl) AppHolder.component).getEditor();
    public Store searchState = ((AppComponentImpl) AppHolder.component).storeProvider.get();

    @Override
    public void onFirstViewAttach() {}

    public void loadInitialPhotos() {
        // When the feed is already showing with images stored, those images are handed to the view
        // again without a network call.
        if(showingFeed.get() && searchState.images != null && !searchState.images.isEmpty()) {
            getViewState().setImages(searchState.images);
            return;
        }
        searchState.reset();
        getViewState().setSearchFieldText("");
        if(!editor.isConnected()) {
            getViewState().setImages(new ArrayList<>());
            getViewState().setNoConnectionMsgVisible(true);
            getViewState().setLoadingBarVisible(false);
            getViewState().setNoResultMsgVisible(false);
            return;
        }
        // Both flags are set before the request, so loadMoreIfNeeded cannot start a second feed
        // request while this one is pending.
        isLoadingMore.set(true);
        showingFeed.set(true);
        getViewState().setImages(new ArrayList<>());
        getViewState().setLoadingBarVisible(true);
        getViewState().setNoConnectionMsgVisible(false);
        getViewState().setNoResultMsgVisible(false);

        apiClient.getRandomPhotos(null, false, null, null, null, null, null, 30, new UnsplashClient.RandomPhotosListener() {
            @Override
            public void onError(String error) {
                // On failure the store is emptied again, and the empty list is shown together with
                // the no-connection message.
                searchState.reset();
                getViewState().setLoadingBarVisible(false);
                getViewState().setImages(searchState.images);
                getViewState().setNoConnectionMsgVisible(true);
                isLoadingMore.set(false);
            }

            @Override
            public void onSuccess(List<Photo> photos) {
                // If a query search began meanwhile, showingFeed is false and this late feed
                // result is dropped.
                if (showingFeed.get() && photos != null) {
                    List<ImageInfo> newImages = UnsplashPresenter.toPhotoItems(UnsplashPresenter.this, photos);
                    searchState.images.addAll(newImages);
                    getViewState().setImages(searchState.images);
                }
                getViewState().setLoadingBarVisible(false);
                isLoadingMore.set(false);
            }
        });
    }

    public void search(String query) {
        if (query != null && !query.isEmpty()) {
            // loadMoreIfNeeded later reads searchState.query to request further pages of the same
            // query.
            searchState.query = query;
            searchState.reset();

            if (!editor.isConnected()) {
                searchState.reset();
                getViewState().setImages(searchState.images);
                getViewState().setNoConnectionMsgVisible(true);
                getViewState().setLoadingBarVisible(false);
                getViewState().setNoResultMsgVisible(false);
                return;
            }
            isLoadingMore.set(true);
            // Clearing showingFeed makes any pending feed reply, initial or follow-up, drop its
            // photos.
            showingFeed.set(false);
            getViewState().setLoadingBarVisible(true);
            getViewState().setNoResultMsgVisible(false);
            getViewState().setNoConnectionMsgVisible(false);

            // Every query page asks for 30 results, so page n + 1 starts where page n ended.
            apiClient.photoService.searchPhotos(query, 1, 30).enqueue(new SearchCallback(apiClient, new UnsplashClient.SearchListener() {
                @Override
                public void onSuccess(SearchResults searchResult) {
                    // A reply arriving after the user went back to the feed, or one with no result
                    // list, shows the no-result message; setImages below still repaints the grid
                    // from the store.
                    if (showingFeed.get() || searchResult == null || searchResult.results == null) {
                        getViewState().setNoResultMsgVisible(true);
                    } else {
                        searchState.images.addAll(toPhotoItems(UnsplashPresenter.this, searchResult.results));
                        // An empty first page means the query matched nothing.
                        if (searchState.images.isEmpty()) {
                            getViewState().setNoResultMsgVisible(true);
                        }
                    }
                    getViewState().setImages(searchState.images);
                    getViewState().setLoadingBarVisible(false);
                    isLoadingMore.set(false);
                }

                @Override
                public void onError(String error) {
                    getViewState().setLoadingBarVisible(false);
                    getViewState().setNoConnectionMsgVisible(true);
                    isLoadingMore.set(false);
                }
            }));
        }
    }
    
    // Requests the next page once the position is within five items of the end
    public void loadMoreIfNeeded(int currentPos) {
        // Example: with 30 images stored, positions 26 to 29 trigger a load because 26 + 5 = 31 >
        // 30, while position 25 gives exactly 30 and does not.
        if(currentPos + 5 > searchState.images.size()) {
            if(!showingFeed.get() && !isLoadingMore.get()) {
                isLoadingMore.set(true);
                // searchState.page is advanced only in LoadMoreResultsCallback after a non-empty
                // page, so this keeps asking for page + 1 until that page arrives.
                apiClient.photoService.searchPhotos(searchState.query, searchState.page + 1, 30).enqueue(new SearchCallback(apiClient, new LoadMoreResultsCallback(this)));
            }
            // Feed mode asks for 30 more photos; the two branches exclude each other through
            // showingFeed.
            if(showingFeed.get() && !isLoadingMore.get()) {
                isLoadingMore.set(true);
                apiClient.getRandomPhotos(null, false, null, null, null, null, null, 30, new LoadMoreFeedCallback(this));
            }
        }
    }
    
    public void onPhotoSelected(ImageInfo imageInfo) {
        // The photo's download link is requested before the selection event is posted; its result
        // is not awaited.
        apiClient.photoService.getPhotoDownloadLink(imageInfo.photoId).enqueue(new PhotoCallback(apiClient, null));
        EventBus.getDefault().post(new ImageSelectedEvent(new ImageData(imageInfo.fullUrl, imageInfo.imageUrl, imageInfo.width, imageInfo.height)));
    }
    
    /**
     * Converts each Photo to an ImageInfo in input order; the input list must not be null, and an
     * empty input gives an empty list.
     */
    public static List<ImageInfo> toPhotoItems(UnsplashPresenter presenter, List<Photo> in) {
        ArrayList<ImageInfo> out = new ArrayList<>(in.size());
        for (Photo photo : in) {
            out.add(new ImageInfo(photo));
        }
        return out;
    }
}
