/*
 * Keeps the banner and interstitial ad state and places the banner view into a given layout.
 * attachBanner first retries a pending banner load. It then moves the banner out of any old parent
 * into the new layout and resumes it. BannerAdListener sets the pending flag on the shared DEFAULT
 * instance when a load reports no fill.
 */
package app.sound;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdManager {

    /**
     * Shared instance that BannerAdListener writes into.
     */
    public static final AdManager DEFAULT = new AdManager();

    public boolean bannerLoadPending;
    public String bannerAdUnitId;
    public String interstitialAdUnitId;
    public int interstitialCounter;
    public AdView bannerView;
    public InterstitialAd interstitialAd;

    public final void attachBanner(View view) {
        // The pending reload runs before the null check below, so bannerView must be set whenever
        // the flag is true.
        if (bannerLoadPending) {
            bannerView.loadAd(new AdRequest(new AdRequest.Builder()));
            bannerLoadPending = false;
        }
        LinearLayout linearLayout = (LinearLayout) view;
        // Both layouts are emptied first so the view can be added again, since a view can have
        // only one parent.
        if (bannerView != null) {
            detachBanner(linearLayout);
            bannerView.resume();
            linearLayout.addView(bannerView);
        }
    }

    // Detaches the view from its previous parent and empties the target layout
    public final void detachBanner(LinearLayout linearLayout) {
        // The parent is cast to LinearLayout, so the banner must either sit in one or have no
        // parent.
        ViewGroup parent = ((LinearLayout) bannerView.getParent());
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
    }
}
