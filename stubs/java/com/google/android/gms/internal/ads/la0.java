// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal logger (la0): writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class la0 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
