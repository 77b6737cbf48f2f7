// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal pending request (ub0); plain: nothing to cancel.
package com.google.android.gms.internal.ads;

public class ub0 implements pb0 {
    public void d() {
    }
}
