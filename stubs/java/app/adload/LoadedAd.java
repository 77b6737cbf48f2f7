// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): a full-screen (interstitial) ad: loads at once (no network) and shows a dismissable placeholder once.
package app.adload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public final class LoadedAd {
    private final String adUnitId;
    private boolean shown;

    private LoadedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Reports the loaded ad on the main thread's next turn, as the SDK does.
    public static void b(Context context, final String adUnitId, AdRequest request, final LoadedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new LoadedAd(adUnitId));
            }
        });
    }

    // Shows the ad over the activity until it is closed; an ad shows only once.
    public final void e(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setContentDescription(adUnitId);
        content.addView(label);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        content.addView(close);
        dialog.setContentView(content);
        dialog.show();
    }
}
