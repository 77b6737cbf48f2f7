// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal flags of the initialisation thread (ss); both off.
package com.google.android.gms.internal.ads;

public final class ss {
    public static final ar a = new ar(Boolean.FALSE);
    public static final ar b = new ar(Boolean.FALSE);
}
