// Stand-in for AndroidX Core's BuildCompat (AAR-only library): platform version checks.
package f0;

import android.os.Build;

public final class a_2 {
    // Android 13 (T) or later
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
