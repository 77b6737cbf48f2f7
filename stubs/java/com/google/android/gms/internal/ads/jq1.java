// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal request configuration (jq1).
package com.google.android.gms.internal.ads;

public class jq1 {
    public Config a;

    public static class Config {
        public Object w;
    }
}
