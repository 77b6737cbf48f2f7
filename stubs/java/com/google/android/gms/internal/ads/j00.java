// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal node type (j00).
package com.google.android.gms.internal.ads;

public class j00 {
}
