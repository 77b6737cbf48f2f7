// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal engine pool (d00); plain: hands out a new engine.
package com.google.android.gms.internal.ads;

public class d00 {
    public yz a() {
        return new yz();
    }
}
