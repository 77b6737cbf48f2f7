// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal request parameters (cq1).
package com.google.android.gms.internal.ads;

public class cq1 {
}
