/*
 * Retrofit callback that turns the result of a single-photo request into calls on an
 * UnsplashClient.PhotoListener, logging through the client's logTag.
 */
package app.unsplash;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only status 200 reaches onSuccess; any other status reaches onError (401 is also logged).
 */
public class PhotoCallback implements Callback<Photo> {
    public final UnsplashClient client;
    public final UnsplashClient.PhotoListener listener;

    public PhotoCallback(UnsplashClient client, UnsplashClient.PhotoListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<Photo> call, Response<Photo> response) {
        int statusCode = response.code();
        if (statusCode == 200) {
            Log.d(client.logTag, response.body().id);
            // The listener may be null; every path checks it before calling, so the request then
            // only logs.
            if (listener != null) {
                listener.onSuccess(response.body());
            }
        } else if (statusCode == 401) {
            Log.d(client.logTag, "Unauthorized, Check your client Id");
        }
        // Runs for 401 too, after its log line, so an unauthorized reply still ends in onError.
        if (statusCode != 200 && listener != null) {
            listener.onError("Status Code = " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<Photo> call, Throwable t) {
        if (listener != null) {
            // Network or conversion failures pass only the Throwable's message, which may be null.
            listener.onError(t.getMessage());
        }
    }

}
