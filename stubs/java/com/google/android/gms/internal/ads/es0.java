// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal message source (es0).
package com.google.android.gms.internal.ads;

public class es0 {
}
