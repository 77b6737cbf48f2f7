// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal foreground executor (bq1).
package com.google.android.gms.internal.ads;

public class bq1 {
}
