// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal logging settings (qx1).
package com.google.android.gms.internal.ads;

public final class qx1 {
}
