// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal factory (mn2).
package com.google.android.gms.internal.ads;

public interface mn2 {
    Object b();
}
