// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal client utility (ga0); plain: no emulator check.
package com.google.android.gms.internal.ads;

public class ga0 {
    public static boolean j() {
        return false;
    }
}
