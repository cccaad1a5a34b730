package app.unsplash;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Photo search by pages, and the download link of a photo, which Unsplash asks apps to request
 * when a photo is used (download tracking).
 */
public interface PhotoService {
    /**
     * page and perPage go into the query string as given; no range is checked here.
     */
    @GET("search/photos")
    Call<SearchResults> searchPhotos(@Query("query") String query, @Query("page") int page, @Query("per_page") int perPage);

    @GET("photos/{id}/download")
    Call<Photo> getPhotoDownloadLink(@Path("id") String id);
}
