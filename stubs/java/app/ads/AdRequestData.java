// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): an ad request and its builder.
package app.ads;

public final class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static final class Builder {
    }
}
