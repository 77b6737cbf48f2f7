// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal provider of gx0 (px0); plain: a new value each time.
package com.google.android.gms.internal.ads;

public class px0 implements vn2 {
    public gx0 a() {
        return new gx0();
    }

    @Override
    public Object b() {
        return a();
    }
}
