package app.sound;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores each interstitial ad that loads into the AdManager given at construction, replacing any
 * earlier one.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager adManager;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Only onAdLoaded is overridden, so a failed load leaves the stored ad as it was.
        adManager.interstitialAd = interstitialAd;
    }

    public InterstitialLoadCallback(AdManager adManager) {
        super();
        this.adManager = adManager;
    }
}
