// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal engine-ready callback (m00).
package com.google.android.gms.internal.ads;

public final class m00 {
    public m00(o00 owner, yz engine, Object input, za0 result) {
    }
}
