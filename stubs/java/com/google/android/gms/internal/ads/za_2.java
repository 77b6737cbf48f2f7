// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal shield loader (za); its flag, lock and logger.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.ConditionVariable;

public class za_2 {
    public static final ConditionVariable c = new ConditionVariable();
    public static volatile mx1 d;
    public Env a;
    public volatile Boolean b;

    public static class Env {
        public Context a;
    }
}
