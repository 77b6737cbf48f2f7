// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): a failed ad load with its error code (3 = no fill).
package app.ads;

public final class AdLoadFailure {
    public int code;
}
