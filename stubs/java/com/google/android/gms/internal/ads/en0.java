// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal request result (en0).
package com.google.android.gms.internal.ads;

public class en0 {
}
