// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the load callback of a full-screen (interstitial) ad.
package app.adload;

public abstract class LoadedAdCallback {
    public void onResult(Object ad) {
    }
}
