// Stand-in for AndroidX Core's BuildCompat (AAR-only library): platform version checks.
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {
    // Android 13 (T) or later
    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
