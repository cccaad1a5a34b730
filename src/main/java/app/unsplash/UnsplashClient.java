package app.unsplash;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

/**
 * Client for Unsplash API.
 * Wraps API calls and returns typed object models.
 */
public class UnsplashClient {

    /**
     * Used by the callbacks as their log tag.
     */
    public String logTag = "Unsplash";
    public UnsplashService service;
    public PhotoService photoService;

    /**
     * Create a new Unsplash API client.
     *
     * @param accessKey key handed to the authentication interceptor.
     */
    public UnsplashClient(String accessKey) {

        // build client with authentication to server requests
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(accessKey))
                .build();

        // build Retrofit client
        // The base address can be pointed elsewhere with the system property "unsplash.baseUrl"
        // (a local server); it must end in "/".
        String baseUrl = System.getProperty("unsplash.baseUrl", "https://api.unsplash.com/");
        // The Gson converter turns the JSON answers into the model classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        service = retrofit.create(UnsplashService.class);
        photoService = retrofit.create(PhotoService.class);
        UserService userService = retrofit.create(UserService.class);
    }

    /**
     * Interface for when photo request is asynchronous.
     */
    public interface PhotoListener {
        void onSuccess(Photo photo);

        void onError(String err);
    }

    public interface UserListener {
        void onSuccess(User user);

        void onError(String err);
    }

    /**
     * Interface for when a random-photos request is asynchronous.
     */
    public interface RandomPhotosListener {
        void onSuccess(List<Photo> photos);

        void onError(String err);
    }

    /**
     * Interface for when a search request is asynchronous.
     */
    public interface SearchListener {
        void onSuccess(SearchResults results);

        void onError(String err);
    }

    /**
     * Sends a random-photos request and passes the resulting photos to the listener.
     *
     * @param listener receives the result or the error message.
     */
    public void getRandomPhotos(String collections, Boolean featured, String username, String query,
                             Integer width, Integer height, String orientation, Integer count, RandomPhotosListener listener) {
        // The result reaches listener only through RandomPhotosCallback; a status other than 200
        // reaches onError.
        retrofit2.Call<List<Photo>> call = service.getRandomPhotos(collections, featured, username, query, width, height, orientation, count);
        call.enqueue(new RandomPhotosCallback(this, listener));
    }


}
