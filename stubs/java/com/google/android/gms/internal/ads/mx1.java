// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal logger (mx1); plain: logs nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mx1 {
    public mx1(qx1 settings) {
    }

    public static mx1 a(Context context, String name) {
        return new mx1(new qx1());
    }
}
