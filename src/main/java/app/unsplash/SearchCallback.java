/*
 * Turns a Retrofit search reply into listener calls, logging the request URL and status under the
 * client's log tag; from the client only that tag is read, and the listener gets the page or an
 * error text.
 */
package app.unsplash;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a search page to the listener. Only status 200 reaches onSuccess; any other status
 * reaches onError (401 is also logged).
 */
public class SearchCallback implements Callback<SearchResults> {
    public final UnsplashClient client;
    public final UnsplashClient.SearchListener listener;

    public SearchCallback(UnsplashClient client, UnsplashClient.SearchListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
        int statusCode = response.code();
        Log.d(client.logTag, "Url = " + call.request().url());
        Log.d(client.logTag, "Status Code = " + statusCode);
        // A 401 reaches both branches below: it is logged as a client id problem and still ends in
        // onError, so every non-200 reply reaches the listener once as an error.
        if (statusCode == 200) {
            listener.onSuccess(response.body());
        } else if (statusCode == 401) {
            Log.d(client.logTag, "Unauthorized, Check your client Id");
        }
        if (statusCode != 200) {
            listener.onError("Status Code = " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<SearchResults> call, Throwable t) {
        Log.d(client.logTag, "Url = " + call.request().url());
        listener.onError(t.getMessage());
    }
}
