// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal error builder (cr1).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.ErrorInfo;

public final class cr1 {
    public static ErrorInfo d(int code, String message, Object cause) {
        return new ErrorInfo(code, message);
    }
}
