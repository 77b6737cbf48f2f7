// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the banner's listener; load() reports to it.
package app.ads;

public abstract class AdEventListener {
    public void onLoaded() {
    }

    public void onStateChanged(AdLoadFailure failure) {
    }
}
