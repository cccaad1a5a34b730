package app.unsplash;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Only status 200 reaches onSuccess; any other status reaches onError (401 is also logged).
 */
public class CollectionCallback implements Callback<List<Photo>> {
    public final UnsplashClient client;
    public final UnsplashClient.CollectionListener listener;

    public CollectionCallback(UnsplashClient client, UnsplashClient.CollectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<Photo>> call, Response<List<Photo>> response) {
        int statusCode = response.code();
        Log.d(client.appName, "Url = " + call.request().url());
        Log.d(client.appName, "Status Code = " + statusCode);
        if (statusCode == 200) {
            List<Photo> collections = response.body();
            listener.onSuccess(collections);
        } else if (statusCode == 401) {
            Log.d(client.appName, "Unauthorized, Check your client Id");
        }
        if (statusCode != 200) {
            listener.onError("Status Code = " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<List<Photo>> call, Throwable t) {
        // The URL is logged before the listener is told of the failure.
        Log.d(client.appName, "Url = " + call.request().url());
        // getMessage() can return null, so onError may receive null.
        listener.onError(t.getMessage());
    }
}
