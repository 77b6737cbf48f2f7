/*
 * Adds a bearer Authorization header with a fixed token to every request that passes through the
 * chain.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // header replaces any existing Authorization value; a null token would be sent as the text
        // null.
        requestBuilder.header("Authorization", "Bearer " + token);
        return chain.proceed(requestBuilder.build());
    }
}
