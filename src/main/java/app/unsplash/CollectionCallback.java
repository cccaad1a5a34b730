package app.unsplash;

import android.util.Log;

import c.e.a.f.Collection;

import j.n;

import java.util.List;

/**
 * Only status 200 reaches onSuccess; 401 is only logged, and other statuses call no listener
 * method.
 */
public class CollectionCallback implements j.d_2<List<Collection>> {
    public final UnsplashClient client;
    public final UnsplashClient.CollectionListener listener;

    public CollectionCallback(UnsplashClient client, UnsplashClient.CollectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void a(j.b_2<List<Collection>> call, n<List<Collection>> response) {
        int statusCode = response.a.d;
        Log.d(client.appName, "Url = " + call.j().a);
        Log.d(client.appName, "Status Code = " + statusCode);
        if (statusCode == 200) {
            List<Collection> collections = response.b;
            listener.onSuccess(collections);
        } else if (statusCode == 401) {
            Log.d(client.appName, "Unauthorized, Check your client Id");
        }
    }

    @Override
    public void a(j.b_2<List<Collection>> call, Throwable t) {
        // The URL is logged before the listener is told of the failure.
        Log.d(client.appName, "Url = " + call.j().a);
        // getMessage() can return null, so onError may receive null.
        listener.onError(t.getMessage());
    }
}
