// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal executors (xa0).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

public final class xa0 {
    public static final wa0 a = new wa0(Executors.newSingleThreadExecutor());
}
