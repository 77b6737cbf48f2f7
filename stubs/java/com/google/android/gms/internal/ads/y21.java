// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal task (y21): a value and the owner whose listener takes it.
package com.google.android.gms.internal.ads;

public class y21 {
    public Object a;
    public Owner b;

    public static class Owner {
        public Listener a;
    }

    public interface Listener {
        void a(Object value, boolean flag);
    }
}
