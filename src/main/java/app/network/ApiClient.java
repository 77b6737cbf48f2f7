package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.sound.DeviceUtils;

import com.google.gson.i_2;
import com.evderio.bandishplus.R;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import nb.d0_2;
import nb.g_2;
import nb.h0_2;
import nb.i0_2;
import nb.n_2;
import nb.z_2;

import za.c0_2;
import za.r_2;
import za.s_2;
import za.v_2;
import za.y_2;

public final class ApiClient {
    private static final String baseUrl = "https://service.example/api/";
    /**
     * This builder is shared by every createService call; the JSON converter is added to it
     * exactly once here.
     */
    public static final i0_2.a_2 retrofitBuilder;

    static {
        r_2.a_2 urlBuilder = new r_2.a_2();
        urlBuilder.c(null, baseUrl);
        r_2 url = urlBuilder.a();
        List<String> pathSegments = url.g;
        // The base URL must end in "/", which shows up as an empty last path segment; otherwise
        // initialisation fails with the exception below.
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            i0_2.a_2 builder = new i0_2.a_2();
            builder.b = url;

            i_2 gson = new i_2();
            ob.a_2 gsonConverterFactory = new ob.a_2(gson);
            ArrayList arrayList = builder.c;
            arrayList.add(gsonConverterFactory);

            retrofitBuilder = builder;
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
    }

    public static <T> T createService(final Context context, final Class<T> serviceClass, boolean auth) {
        v_2.a_2 clientBuilder = new v_2.a_2();

        final TimeUnit timeUnit = TimeUnit.MINUTES;

        clientBuilder.u = ab.c_2.b(timeUnit);
        clientBuilder.v = ab.c_2.b(timeUnit);
        clientBuilder.w = ab.c_2.b(timeUnit);

        if (auth) {
            // The token is read when the service is created, not for each request, so a new token
            // needs a new service.
            AuthInterceptor authInterceptor = new AuthInterceptor(DeviceUtils.getToken(context));
            if (!clientBuilder.c.contains(authInterceptor)){
                clientBuilder.c.add(authInterceptor);
            }
        }

        // Added for every service, authenticated or not. If the package version cannot be read, it
        // is sent as an empty string in both User-Agent and App-Version.
        clientBuilder.d.add(new s_2() {
            @Override
            public final c0_2 a(db.f_2 chain) {
                y_2.a_2 requestBuilder = new y_2.a_2(chain.f);
                requestBuilder.b("Content-Type", "application/json");
                requestBuilder.b("User-Agent", context.getString(R.string.app_name) + "/" + getPackageVersion(context)
                        + " " + System.getProperty("http.agent"));
                requestBuilder.b("App-Version", getPackageVersion(context));
                requestBuilder.b("App-OS", "android");
                return chain.c(requestBuilder.a());
            }
        });

        v_2 build = new v_2(clientBuilder);
        i0_2.a_2 adapterBuilder = retrofitBuilder;

        // Static initialisation always sets b, so this check only fails if the shared builder is
        // changed elsewhere.
        if (adapterBuilder.b == null) {
            throw new IllegalStateException("Base URL required.");
        }

        d0_2 platform = adapterBuilder.a;
        Executor executor = platform.a();

        ArrayList callAdapterFactories = new ArrayList();
        callAdapterFactories.addAll(adapterBuilder.d);

        n_2 defaultCallAdapterFactory = new n_2(executor);
        // Factories added to the builder come first; the default factory built from the platform
        // executor is always last.
        callAdapterFactories.addAll(platform.a
                ? Arrays.asList(new nb.c_2.a_2[]{g_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));

        int converterCount = adapterBuilder.c.size();
        List converterFactories;
        if (platform.a) {
            converterFactories = Collections.singletonList(z_2.a);
        } else {
            converterFactories = Collections.emptyList();
        }

        nb.a_2 builtInConverters = new nb.a_2();

        // The capacity is exact: 1 built-in plus the builder's converters plus the platform list.
        // With the single JSON converter and the platform flag set, that is 1 + 1 + 1 = 3.
        ArrayList arrayList = new ArrayList(1 + converterCount + converterFactories.size());
        arrayList.add(builtInConverters);
        arrayList.addAll(adapterBuilder.c);
        arrayList.addAll(converterFactories);

        i0_2 retrofit = new i0_2(build, adapterBuilder.b, Collections.unmodifiableList(arrayList),
                Collections.unmodifiableList(callAdapterFactories), executor);

        Class<T> service = serviceClass;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over the service and all of its superinterfaces; a type parameter on
        // any of them is rejected, and the message names which one.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(service);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ")
                        .append(candidate.getName());
                if (candidate != service) {
                    message.append(" which is an interface of ").append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }

        boolean validateEagerly = retrofit.g;
        if (validateEagerly) {
            d0_2 platform2 = d0_2.b;

            Method[] methods = service.getDeclaredMethods();
            for (Method method : methods) {
                boolean isDefaultMethod = platform2.a && method.isDefault();
                // Default and static methods have their own bodies, so only the remaining declared
                // methods are passed to retrofit.b ahead of time.
                if (isDefaultMethod || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }

                retrofit.b(method);
            }

        }

        // Each call builds a new client and a new proxy, so callers should keep and reuse the
        // result.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                new h0_2(retrofit, service));
    }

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
