// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal engine (yz); plain: takes its two callbacks and runs nothing.
package com.google.android.gms.internal.ads;

public class yz {
    public void e(m00 onReady, db0 onFailure) {
    }
}
