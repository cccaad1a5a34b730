package app.unsplash;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the access key to every request, as the Unsplash API asks: "Authorization: Client-ID <key>".
 */
public class AuthInterceptor implements Interceptor {
    private final String accessKey;

    public AuthInterceptor(String accessKey) {
        this.accessKey = accessKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces. A null key is sent as the text "Client-ID null".
        Request request = chain.request().newBuilder()
                .addHeader("Authorization", "Client-ID " + accessKey)
                .build();
        return chain.proceed(request);
    }
}
