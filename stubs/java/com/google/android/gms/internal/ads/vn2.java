// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal provider (vn2).
package com.google.android.gms.internal.ads;

public interface vn2 extends mn2 {
}
