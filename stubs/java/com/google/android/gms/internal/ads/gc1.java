// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal request callback (gc1).
package com.google.android.gms.internal.ads;

public final class gc1 {
    public gc1(hc1 source, jq1 config, cq1 params) {
    }
}
