// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): BaseAdView, the banner view base: a real view that shows a plain placeholder once loaded (no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public final void setAdSize(AdSize size) {
        adSize = size;
    }

    public final void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public final void setAdListener(AdListener listener) {
        adListener = listener;
    }

    // Loads on the main thread's next turn, as the SDK reports asynchronously: the placeholder
    // replaces what was shown and the listener hears that the ad loaded.
    public final void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setBackgroundColor(Color.LTGRAY);
                placeholder.setContentDescription(adUnitId);
                float density = getResources().getDisplayMetrics().density;
                AdSize size = adSize != null ? adSize : AdSize.BANNER;
                addView(placeholder, new LayoutParams(Math.round(size.getWidth() * density),
                        Math.round(size.getHeight() * density), Gravity.CENTER));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    // Pause and resume: the placeholder never refreshes, so there is nothing to stop or restart.
    public final void pause() {
    }

    public final void resume() {
    }
}
