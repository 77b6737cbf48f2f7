// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): RequestConfiguration; plain: the test device ids are dropped.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    public RequestConfiguration(List<String> testDeviceIds) {
    }
}
