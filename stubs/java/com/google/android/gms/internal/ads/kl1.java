// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal device-info signal (kl1).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class kl1 {
    public kl1(boolean handlesGeo, boolean handlesWeb, String country, boolean clientFlag, boolean formFactorFlag,
            boolean deviceFeatureFlag, String language, ArrayList<String> languages, String marketVersion,
            String vendingVersion, String fingerprint, boolean isDefaultHandler, String model, long availableKb,
            boolean flagEnabled) {
    }
}
