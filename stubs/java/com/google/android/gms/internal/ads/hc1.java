// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal request loader (hc1).
package com.google.android.gms.internal.ads;

public class hc1 {
    public Loader a;

    public interface Loader {
        Loaded b(RequestContext context, fn0 pending);
    }

    public static class Loaded {
        public vn2 d;
    }
}
