/*
 * Builds Retrofit service proxies for the API at a base URL taken from the api.base.url system
 * property, with a default when it is unset. The static initializer checks the URL once and
 * prepares a shared builder with a Gson converter. createService then makes a fresh OkHttp client
 * on each call, with one-minute timeouts, an optional bearer-token interceptor and a network
 * interceptor that adds JSON, user-agent and app-version headers. Callbacks are delivered on the
 * main thread, and the service type must be a non-generic interface before the proxy is created.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.sound.DeviceUtils;

import com.google.gson.Gson;
import com.evderio.bandishplus.R;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient {
    private static final String baseUrl = System.getProperty("api.base.url", "https://service.example/api/");
    public static final Retrofit.Builder retrofitBuilder;

    static {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, which makes class
        // initialization fail.
        HttpUrl url = HttpUrl.get(baseUrl);
        List<String> pathSegments = url.pathSegments();
        // A trailing slash yields an empty last path segment: a base ending in /api/ gives
        // segments api and an empty one, while one ending in /api gives only api and is rejected.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(url);

            Gson gson = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(gsonConverterFactory);

            // This one builder is shared by every createService call.
            retrofitBuilder = builder;
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
    }

    public static <T> T createService(final Context context, final Class<T> serviceClass, boolean auth) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        final TimeUnit timeUnit = TimeUnit.MINUTES;

        clientBuilder.connectTimeout(1, timeUnit);
        clientBuilder.readTimeout(1, timeUnit);
        clientBuilder.writeTimeout(1, timeUnit);

        if (auth) {
            // The token is read only once here, so a service created before the token changes
            // keeps sending the old value.
            AuthInterceptor authInterceptor = new AuthInterceptor(DeviceUtils.getToken(context));
            if (!clientBuilder.interceptors().contains(authInterceptor)){
                clientBuilder.interceptors().add(authInterceptor);
            }
        }

        // As a network interceptor it runs after application interceptors such as the auth one, on
        // the request actually sent; header replaces any existing value with the same name.
        clientBuilder.networkInterceptors().add(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.header("Content-Type", "application/json");
                // The value is the app name, a slash, the versionName, a space and then the
                // platform http.agent string; a failed package lookup leaves the version empty.
                requestBuilder.header("User-Agent", context.getString(R.string.app_name) + "/" + getPackageVersion(context)
                        + " " + System.getProperty("http.agent"));
                requestBuilder.header("App-Version", getPackageVersion(context));
                requestBuilder.header("App-OS", "android");
                return chain.proceed(requestBuilder.build());
            }
        });

        OkHttpClient client = clientBuilder.build();

        // Callbacks run on the main thread, as Retrofit's Android platform executor does.
        Executor executor = new Handler(Looper.getMainLooper())::post;

        // The shared builder is given this call's client and executor, replacing those set by any
        // earlier call, before build runs.
        Retrofit retrofit = retrofitBuilder.client(client).callbackExecutor(executor).build();

        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the interface and all its super-interfaces; type parameters on
        // any of them make the whole call fail.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(serviceClass);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ")
                        .append(candidate.getName());
                if (candidate != serviceClass) {
                    message.append(" which is an interface of ").append(serviceClass.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }

        return retrofit.create(serviceClass);
    }

    /**
     * Returns the installed package's versionName, or an empty string when the package lookup
     * fails.
     */
    private static String getPackageVersion(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
