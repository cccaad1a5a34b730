/*
 * Retrofit callback for the random-photos request made by UnsplashClient.getRandomPhotos; it logs
 * the request URL and status under the client's logTag, then forwards the photo list or an error
 * string to the RandomPhotosListener.
 */
package app.unsplash;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Only status 200 reaches onSuccess; any other status reaches onError (401 is also logged).
 */
public class RandomPhotosCallback implements Callback<List<Photo>> {
    public final UnsplashClient client;
    public final UnsplashClient.RandomPhotosListener listener;

    public RandomPhotosCallback(UnsplashClient client, UnsplashClient.RandomPhotosListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<Photo>> call, Response<List<Photo>> response) {
        int statusCode = response.code();
        Log.d(client.logTag, "Url = " + call.request().url());
        Log.d(client.logTag, "Status Code = " + statusCode);
        if (statusCode == 200) {
            List<Photo> photos = response.body();
            // Unlike PhotoCallback, the listener is not checked for null here, so it must be
            // non-null.
            listener.onSuccess(photos);
        } else if (statusCode == 401) {
            Log.d(client.logTag, "Unauthorized, Check your client Id");
        }
        if (statusCode != 200) {
            // For example, a 403 yields onError("Status Code = 403") with no extra log line.
            listener.onError("Status Code = " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<List<Photo>> call, Throwable t) {
        Log.d(client.logTag, "Url = " + call.request().url());
        listener.onError(t.getMessage());
    }
}
