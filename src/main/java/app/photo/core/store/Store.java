package app.photo.core.store;

import java.util.ArrayList;
import java.util.List;

import app.photos.grid.ImageInfo;

/**
 * Search state of the Unsplash tab (one per app, from AppComponentImpl.storeProvider): the images
 * shown, the last query page loaded and the query. reset() keeps the query.
 */
public class Store {
    public List<ImageInfo> images = new ArrayList<>();
    public int page = 1;
    public String query = "";

    public void reset() {
        // A new list rather than clear(), so a list reference taken earlier still holds the old
        // images.
        images = new ArrayList<>();
        page = 1;
    }
}
