// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal value pair (a01).
package com.google.android.gms.internal.ads;

public final class a01 {
    public a01(bx0 first, gx0 second) {
    }
}
