// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal message source (qs0).
package com.google.android.gms.internal.ads;

public class qs0 {
}
