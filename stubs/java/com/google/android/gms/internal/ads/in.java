// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal task (in).
package com.google.android.gms.internal.ads;

public class in {
    public static void d(in task) {
    }
}
