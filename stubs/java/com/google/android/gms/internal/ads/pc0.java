// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal web view holder (pc0).
package com.google.android.gms.internal.ads;

public class pc0 {
    public pb0 B;
}
