// Stand-in for the Picasso image loader (AAR-only library): loads images from URLs on background threads.
package aa;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class t_2 {
    private static t_2 instance;

    final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The latest request of each image view; an older one finishing later is dropped
    final Map<ImageView, x_2> targets = new WeakHashMap<>();

    private t_2() {
    }

    // The shared loader
    public static synchronized t_2 d() {
        if (instance == null) {
            instance = new t_2();
        }
        return instance;
    }

    // A request for the image at url
    public x_2 e(String url) {
        return new x_2(this, url);
    }
}
