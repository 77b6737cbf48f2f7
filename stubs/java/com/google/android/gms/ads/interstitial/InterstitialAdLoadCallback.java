// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): InterstitialAdLoadCallback, the load callback of a full-screen ad.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
