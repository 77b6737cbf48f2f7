// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): device checks (d); plain: no TV, no watch, no feature.
package f5;

import android.content.Context;

public final class d_2 {
    public static boolean a(Context context) {
        return false;
    }

    public static boolean b(Context context) {
        return false;
    }

    public static boolean e(Context context) {
        return false;
    }
}
