// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): MobileAds; plain: the request configuration is dropped (no network).
package com.google.android.gms.ads;

public final class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
