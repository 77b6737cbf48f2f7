// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal executor pair (oj1).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class oj1 {
    public oj1(Executor background, bq1 foreground) {
    }
}
