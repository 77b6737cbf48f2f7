// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): MobileAds; keeps the request configuration (no network).
package com.google.android.gms.ads;

import y3.n_2;

public final class MobileAds {
    private static volatile n_2 configuration;

    public static void a(n_2 requestConfiguration) {
        configuration = requestConfiguration;
    }
}
