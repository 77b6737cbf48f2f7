// Stand-in for the Picasso image loader's RequestCreator (AAR-only library): shows a placeholder, then the URL's bitmap.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class RequestCreator {
    private final Picasso loader;
    private final String url;
    // Placeholder drawable resource, 0 for none
    public int placeholderResId;

    RequestCreator(Picasso loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    // Loads into target; callback (may be null) runs once the bitmap shows
    public void into(ImageView target, Runnable callback) {
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        loader.targets.put(target, this);
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        loader.executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("ImageLoader", "Unable to load " + url, e);
            }
            Bitmap loaded = bitmap;
            loader.mainHandler.post(() -> {
                if (loaded != null && loader.targets.get(target) == this) {
                    target.setImageBitmap(loaded);
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        });
    }
}
