// Stand-in for the Picasso image loader (AAR-only library): loads images from URLs on background threads.
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Picasso {
    private static Picasso instance;

    final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The latest request of each image view; an older one finishing later is dropped
    final Map<ImageView, RequestCreator> targets = new WeakHashMap<>();

    private Picasso() {
    }

    // The shared loader
    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    // A request for the image at url
    public RequestCreator load(String url) {
        return new RequestCreator(this, url);
    }
}
