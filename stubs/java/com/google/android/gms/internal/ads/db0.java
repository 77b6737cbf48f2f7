// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal engine-failure callback (db0).
package com.google.android.gms.internal.ads;

public final class db0 {
    public db0(yz engine, za0 result) {
    }
}
