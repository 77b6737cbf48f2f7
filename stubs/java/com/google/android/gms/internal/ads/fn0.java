// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal pending request (fn0).
package com.google.android.gms.internal.ads;

public final class fn0 {
    public fn0(Object source, gc1 callback) {
    }
}
