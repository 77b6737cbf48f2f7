// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): an ad error (code and message).
package com.google.android.gms.ads.internal.client;

public final class ErrorInfo {
    public ErrorInfo(int code, String message) {
    }
}
