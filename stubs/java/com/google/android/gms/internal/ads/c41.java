// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal initialisation status (c41).
package com.google.android.gms.internal.ads;

public class c41 {
    public boolean c;
    public long d;
    public Recorder l;
    public Reporter o;
    public za0 e;

    public void d(String adapter, int latency, String description, boolean ready) {
    }

    public interface Recorder {
        void a(String adapter, String state);
    }

    public interface Reporter {
        void s(String adapter, String state);
    }
}
