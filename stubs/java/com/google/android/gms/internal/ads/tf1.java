// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal signal collector (tf1); plain: logs the failure.
package com.google.android.gms.internal.ads;

public class tf1 {
    public void A4(String message, int code) {
        la0.b(message + " (" + code + ")");
    }
}
