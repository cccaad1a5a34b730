package app.unsplash;

import android.util.Log;

import c.e.a.f.User;

import j.n;

/**
 * Only status 200 reaches onSuccess; 401 is only logged, and other statuses call no listener
 * method.
 */
public class UserCallback implements j.d_2<User> {
    public final UnsplashClient client;
    public final UnsplashClient.UserListener listener;

    public UserCallback(UnsplashClient client, UnsplashClient.UserListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a(j.b_2<User> call, n<User> response) {
        int statusCode = response.a.d;
        Log.d(client.appName, "Status Code = " + statusCode);
        if (statusCode == 200) {
            User user = response.b;
            listener.onSuccess(user);
        } else if (statusCode == 401) {
            Log.d(client.appName, "Unauthorized, Check your client Id");
        }
    }

    @Override
    public void a(j.b_2<User> call, Throwable t) {
        // getMessage() can return null, so onError may receive null.
        listener.onError(t.getMessage());
    }
}
