// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal listener set (ju0).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ju0 {
    public ju0(Object source, Executor executor) {
    }
}
