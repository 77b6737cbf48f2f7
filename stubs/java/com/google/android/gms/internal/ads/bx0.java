// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal value (bx0).
package com.google.android.gms.internal.ads;

public class bx0 {
}
