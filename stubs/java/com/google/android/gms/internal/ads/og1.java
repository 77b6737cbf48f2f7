// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal signal source (og1): holds the listener holder.
package com.google.android.gms.internal.ads;

public class og1 {
    public Holder d;

    public static class Holder {
        public co1.ErrorSink c;
    }
}
