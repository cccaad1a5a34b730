package app.unsplash;

import c.d.e.e_2;
import c.e.a.e.AuthInterceptor;
import c.e.a.e.b.PhotoService;
import c.e.a.e.b.UnsplashService;
import c.e.a.e.b.UserService;
import c.e.a.f.Collection;
import c.e.a.f.Photo;
import c.e.a.f.User;

import g.t;
import g.x;

import j.l;
import j.o;
import j.q;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Client for Unsplash API.
 * Wraps API calls and returns typed object models.
 */
public class UnsplashClient {

    /**
     * Used by the callbacks as their log tag.
     */
    public String appName = "Unsplash";
    public UnsplashService service;

    /**
     * Create a new Unsplash API client.
     *
     * @param accessKey key handed to the authentication interceptor.
     */
    public UnsplashClient(String accessKey) {

        // build client with authentication to server requests
        x.b_2 clientBuilder = new x.b_2();
        AuthInterceptor authInterceptor = new AuthInterceptor(accessKey);
        clientBuilder.e.add(authInterceptor);
        x client = new x(clientBuilder);

        // build Retrofit client
        l platform = l.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // Added before gsonFactory, so it is asked first; gsonFactory only gets types this
        // converter declines.
        converterFactories.add(new j.a_2());
        q.a("https://api.unsplash.com/", "baseUrl == null");
        t.a_2 urlBuilder = new t.a_2();
        t baseUrl = null;
        if (urlBuilder.a(null, "https://api.unsplash.com/") == t.a_2.a_3.SUCCESS) {
            baseUrl = urlBuilder.a();
        }
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: https://api.unsplash.com/");
        }
        q.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f;
        // The trailing slash leaves an empty last path segment; without it Retrofit resolves
        // relative endpoint paths against the parent and drops the last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        q.a(client, "client == null");
        q.a(client, "factory == null");
        e_2 gson = new e_2();
        j.r.a.a_2 gsonFactory = new j.r.a.a_2(gson);
        q.a(gsonFactory, "factory == null");
        converterFactories.add(gsonFactory);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // The same executor is passed to the call adapter factory, so callbacks run on it.
        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(callbackExecutor));
        ArrayList factories = new ArrayList<>(converterFactories);
        // Both lists are copies, so later changes to converterFactories or callAdapterFactories do
        // not reach this instance.
        o retrofit = new o(client, baseUrl, factories, adapterFactories, callbackExecutor, false);

        service = retrofit.a(UnsplashService.class);
        PhotoService photoService = retrofit.a(PhotoService.class);
        UserService userService = retrofit.a(UserService.class);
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
     * Interface for when collection request is asynchronous.
     */
    public interface CollectionListener {
        void onSuccess(List<Collection> collectionList);

        void onError(String err);
    }

    /**
     * Sends a search request and passes the resulting collections to the listener.
     *
     * @param listener receives the result or the error message.
     */
    public void searchPhotos(String query, Boolean collectionIds, String contentFilter, String color,
                             Integer page, Integer perPage, String orderBy, Integer randomNumber, CollectionListener listener) {
        // The result reaches listener only through CollectionCallback; a status other than 200 or
        // 401 calls neither listener method.
        j.b_2<List<Collection>> call = service.a(query, collectionIds, contentFilter, color, page, perPage, orderBy, randomNumber);
        call.a(new CollectionCallback(this, listener));
    }


}
