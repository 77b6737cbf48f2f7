// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal adapter-status listener (a10).
package com.google.android.gms.internal.ads;

public final class a10 {
}
