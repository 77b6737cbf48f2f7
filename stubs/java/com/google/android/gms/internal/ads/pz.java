// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal task (pz).
package com.google.android.gms.internal.ads;

public class pz {
    public void n() {
    }
}
