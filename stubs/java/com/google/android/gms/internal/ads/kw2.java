// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal state holder (kw2).
package com.google.android.gms.internal.ads;

public class kw2 {
    public boolean W;
}
