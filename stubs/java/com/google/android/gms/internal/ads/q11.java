// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal owner of a provider (q11).
package com.google.android.gms.internal.ads;

public class q11 {
    public vn2 c;
}
