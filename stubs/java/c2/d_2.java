// Stand-in for the custom-tabs helper the Mobile Ads SDK calls (AAR-only, no Maven jar): the browser lookup (d); plain: no custom-tabs browser.
package c2;

import android.content.Context;

public final class d_2 {
    public static String h(Context context) {
        return null;
    }
}
