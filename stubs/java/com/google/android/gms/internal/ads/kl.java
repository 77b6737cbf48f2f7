// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal event value (kl).
package com.google.android.gms.internal.ads;

public class kl {
}
