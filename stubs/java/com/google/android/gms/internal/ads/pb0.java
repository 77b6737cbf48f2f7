// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal pending request (pb0).
package com.google.android.gms.internal.ads;

public interface pb0 {
}
