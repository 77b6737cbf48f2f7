// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal flag (ar): a named flag with its default value.
package com.google.android.gms.internal.ads;

public final class ar {
    private final Object value;

    public ar(Object value) {
        this.value = value;
    }

    public final Object e() {
        return value;
    }
}
