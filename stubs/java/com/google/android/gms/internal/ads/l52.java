// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal future type (l52).
package com.google.android.gms.internal.ads;

public interface l52 {
}
