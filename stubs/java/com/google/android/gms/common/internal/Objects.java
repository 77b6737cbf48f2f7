// Stand-in for Google Play services base (AAR-only, no Maven jar): Objects, object helpers.
package com.google.android.gms.common.internal;

public final class Objects {
    // Whether two values are equal, either may be null.
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
