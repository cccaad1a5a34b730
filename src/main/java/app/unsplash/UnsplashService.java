/*
 * Declares the Retrofit call that fetches a batch of random photos, narrowed by optional query
 * parameters.
 */
package app.unsplash;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The random-photos endpoint (the feed); it answers a JSON array of photos.
 */
public interface UnsplashService {
    /**
     * The parameters are boxed so callers can pass null; Retrofit leaves a null query value out of
     * the URL.
     */
    @GET("photos/random")
    Call<List<Photo>> getRandomPhotos(@Query("collections") String collections, @Query("featured") Boolean featured,
                                      @Query("username") String username, @Query("query") String query,
                                      @Query("w") Integer width, @Query("h") Integer height,
                                      @Query("orientation") String orientation, @Query("count") Integer count);
}
