// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal settable future (za0); plain: drops the failure it is given.
package com.google.android.gms.internal.ads;

public final class za0 implements l52 {
    public final void b(Throwable t) {
    }
}
