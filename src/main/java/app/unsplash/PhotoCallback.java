package app.unsplash;

import android.util.Log;

import c.e.a.f.Photo;

import j.n;

/**
 * Only status 200 reaches onSuccess; 401 is only logged, and any other status calls no listener
 * method.
 */
public class PhotoCallback implements j.d_2<Photo> {
    public final UnsplashClient client;
    public final UnsplashClient.PhotoListener listener;

    public PhotoCallback(UnsplashClient client, UnsplashClient.PhotoListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a(j.b_2<Photo> call, n<Photo> response) {
        int statusCode = response.a.d;
        if (statusCode == 200) {
            Log.d(client.appName, response.b.b);
            if (listener != null) {
                listener.onSuccess(response.b);
            }
        } else if (statusCode == 401) {
            Log.d(client.appName, "Unauthorized, Check your client Id");
        }
    }

    @Override
    public void a(j.b_2<Photo> call, Throwable t) {
        // getMessage() can return null, so onError may receive null.
        if (listener != null) {
            listener.onError(t.getMessage());
        }
    }

}
