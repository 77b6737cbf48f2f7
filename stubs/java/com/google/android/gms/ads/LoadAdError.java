// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): LoadAdError, a failed ad load with its error code (AdRequest.ERROR_CODE_NO_FILL = no fill).
package com.google.android.gms.ads;

public final class LoadAdError {
    private int code;

    public int getCode() {
        return code;
    }
}
