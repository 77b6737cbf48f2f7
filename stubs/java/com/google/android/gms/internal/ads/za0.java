// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal settable future (za0); plain: records the failure it is given.
package com.google.android.gms.internal.ads;

public final class za0 implements l52 {
    public volatile Throwable failure;

    public final void b(Throwable t) {
        failure = t;
    }
}
