/*
 * Retrofit callback that logs the status under the client's logTag and forwards a User or an error
 * message to an UnsplashClient.UserListener.
 */
package app.unsplash;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only status 200 reaches onSuccess; any other status reaches onError (401 is also logged).
 */
public class UserCallback implements Callback<User> {
    public final UnsplashClient client;
    public final UnsplashClient.UserListener listener;

    public UserCallback(UnsplashClient client, UnsplashClient.UserListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        int statusCode = response.code();
        Log.d(client.logTag, "Status Code = " + statusCode);
        if (statusCode == 200) {
            User user = response.body();
            // There is no null check on listener, unlike PhotoCallback, so callers must supply
            // one.
            listener.onSuccess(user);
        } else if (statusCode == 401) {
            Log.d(client.logTag, "Unauthorized, Check your client Id");
        }
        if (statusCode != 200) {
            // A 401 reaches here after its log line and is reported as "Status Code = 401".
            listener.onError("Status Code = " + statusCode);
        }
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        // Failures without a status pass only the Throwable's message, which can be null.
        listener.onError(t.getMessage());
    }
}
