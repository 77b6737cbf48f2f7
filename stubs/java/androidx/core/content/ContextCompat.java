// Stand-in for AndroidX Core's ContextCompat (AAR-only library): permission check and colour look-ups.
package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Process;

public final class ContextCompat {
    // 0 granted, -1 denied
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        // Below API 23 this stub skips theme attributes, unlike AndroidX, which resolves them with
        // the context's theme.
        return Build.VERSION.SDK_INT >= 23 ? context.getColorStateList(id) : context.getResources().getColorStateList(id);
    }
}
