// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): AdListener, the banner's listener; loadAd() reports to it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError failure) {
    }
}
