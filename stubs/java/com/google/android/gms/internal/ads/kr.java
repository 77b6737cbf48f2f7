// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal flag registry (kr); plain: every flag keeps its default (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class kr {
    public static final ar A8 = new ar(Boolean.FALSE);
    public static final ar G8 = new ar(Boolean.FALSE);
    public static final ar U1 = new ar(Boolean.FALSE);

    public static void b(Context context) {
    }

    public final Object a(ar flag) {
        return flag.e();
    }
}
