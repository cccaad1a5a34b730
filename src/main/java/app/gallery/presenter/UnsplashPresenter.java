package app.gallery.presenter;

import com.app.core.AppEventBus;
import com.app.core.AppHolder;
import com.app.core.data.ImageData;
import com.app.core.data.SearchState;
import app.di.AppComponentImpl;
import app.imageselection.main.ImageSelectedEvent;
import app.photos.grid.ImageInfo;
import c.e.a.f.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnsplashPresenter extends c.b.a.e_2<UnsplashView> {
    public c.e.a.d_2 apiClient = new c.e.a.d_2("YOUR_UNSPLASH_ACCESS_KEY");
    /**
     * True means the grid shows the plain photo feed, false means it shows query results;
     * pagination branches on it.
     */
    public AtomicBoolean isSearching = new AtomicBoolean(false);
    /**
     * Guards against starting a second page request while one is in flight; every callback path
     * clears it.
     */
    public AtomicBoolean isLoadingMore = new AtomicBoolean(false);
    public AppEventBus networkMonitor = ((AppComponentImpl) AppHolder.component).getConfig();
    public SearchState searchState = ((AppComponentImpl) AppHolder.component).storeProvider.get();

    @Override
    public void j() {}

    /**
     * If the feed is already showing with images, they are just pushed to the view again without
     * any request.
     */
    public void loadInitialPhotos() {
        if(isSearching.get() && searchState.images != null && !searchState.images.isEmpty()) {
            e_4.setImages(searchState.images);
            return;
        }
        // Without a connection the state is cleared and an empty grid with the offline message is
        // shown.
        searchState.reset();
        e_4.setSearchFieldText("");
        if(!networkMonitor.isConnected()) {
            e_4.setImages(new ArrayList<>());
            e_4.setNoConnectionMsgVisible(true);
            e_4.setLoadingBarVisible(false);
            e_4.setNoResultMsgVisible(false);
            return;
        }
        // Both flags are set before the request so that loadMoreIfNeeded cannot start a parallel
        // page load.
        isLoadingMore.set(true);
        isSearching.set(true);
        e_4.setImages(new ArrayList<>());
        e_4.setLoadingBarVisible(true);
        e_4.setNoConnectionMsgVisible(false);
        e_4.setNoResultMsgVisible(false);

        // The first feed page asks for 30 photos.
        apiClient.a(null, false, null, null, null, null, null, 30, new c.e.a.d_2.b_2() {
            @Override
            public void a(String error) {
                searchState.reset();
                e_4.setLoadingBarVisible(false);
                e_4.setImages(searchState.images);
                e_4.setNoConnectionMsgVisible(true);
                isLoadingMore.set(false);
            }

            @Override
            public void a(List<c.e.a.f.h_2> photoHolders) {
                // If a query search began meanwhile, isSearching is false and this late feed
                // result is dropped.
                if (isSearching.get() && photoHolders != null) {
                    List<ImageInfo> newImages = UnsplashPresenter.toPhotoItems(UnsplashPresenter.this, photoHolders);
                    searchState.images.addAll(newImages);
                    e_4.setImages(searchState.images);
                }
                e_4.setLoadingBarVisible(false);
                isLoadingMore.set(false);
            }
        });
    }

    public void search(String query) {
        if (query != null && !query.isEmpty()) {
            // The query is stored before reset so later page loads reuse it.
            searchState.query = query;
            searchState.reset();

            if (!networkMonitor.isConnected()) {
                searchState.reset();
                e_4.setImages(searchState.images);
                e_4.setNoConnectionMsgVisible(true);
                e_4.setLoadingBarVisible(false);
                e_4.setNoResultMsgVisible(false);
                return;
            }
            isLoadingMore.set(true);
            // Switching to query mode makes any pending feed callback discard its results.
            isSearching.set(false);
            e_4.setLoadingBarVisible(true);
            e_4.setNoResultMsgVisible(false);
            e_4.setNoConnectionMsgVisible(false);

            // The first query page asks for 50 results; later pages ask for 30.
            apiClient.a.a(query, 1, 50).a(new c.e.a.c_2(apiClient, new c.e.a.d_2.c_2() {
                @Override
                public void a(k searchResult) {
                    // If the feed mode was re-entered before this returns, the result is ignored
                    // and only the no-result message shows.
                    if (isSearching.get() || searchResult == null || searchResult.d == null) {
                        e_4.setNoResultMsgVisible(true);
                    } else {
                        searchState.images.addAll(toPhotoItems(UnsplashPresenter.this, searchResult.d));
                        if (searchState.images.isEmpty()) {
                            e_4.setNoResultMsgVisible(true);
                        }
                    }
                    e_4.setImages(searchState.images);
                    e_4.setLoadingBarVisible(false);
                    isLoadingMore.set(false);
                }

                @Override
                public void a(String error) {
                    e_4.setLoadingBarVisible(false);
                    e_4.setNoConnectionMsgVisible(true);
                    isLoadingMore.set(false);
                }
            }));
        }
    }
    
    // Requests the next page once the position is within five items of the end
    public void loadMoreIfNeeded(int currentPos) {
        // Example: with 30 images, position 26 gives 31 > 30 and triggers a load; position 25 does
        // not.
        if(currentPos + 5 > searchState.images.size()) {
            // Query mode fetches the next page of the stored query; the page counter grows only
            // when that page brings images.
            if(!isSearching.get() && !isLoadingMore.get()) {
                isLoadingMore.set(true);
                apiClient.a.a(searchState.query, searchState.page + 1, 30).a(new c.e.a.c_2(apiClient, new LoadMorePhotosCallback(this)));
            }
            // Feed mode asks for 30 more photos; the two branches exclude each other through
            // isSearching.
            if(isSearching.get() && !isLoadingMore.get()) {
                isLoadingMore.set(true);
                apiClient.a(null, false, null, null, null, null, null, 30, new LoadMoreSearchCallback(this));
            }
        }
    }
    
    public void onPhotoSelected(ImageInfo imageInfo) {
        // The photo's page link is requested before the selection event is posted; its result is
        // not awaited.
        apiClient.a.a(imageInfo.pageUrl).a(new c.e.a.a_2(apiClient, null));
        i.a.a.c_2.b().a(new ImageSelectedEvent(new ImageData(imageInfo.photographerName, imageInfo.imageUrl, imageInfo.width, imageInfo.height)));
    }
    
    /**
     * The presenter argument is not used; a null input list throws NullPointerException.
     */
    public static List<ImageInfo> toPhotoItems(UnsplashPresenter presenter, List<c.e.a.f.h_2> in) {
        ArrayList<ImageInfo> out = new ArrayList<>(in.size());
        for (c.e.a.f.h_2 holder : in) {
            out.add(new ImageInfo(holder));
        }
        return out;
    }
}
