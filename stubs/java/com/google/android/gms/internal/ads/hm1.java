// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal JSON signal (hm1).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class hm1 {
    public hm1(JSONObject json) {
    }
}
