// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal request source (nq1).
package com.google.android.gms.internal.ads;

public class nq1 {
    public Object a() {
        return null;
    }
}
