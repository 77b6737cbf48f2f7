// Stand-in for AndroidX Core's ContextCompat (AAR-only library): permission check and colour look-ups.
package z;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Process;

public final class a_2 {
    // checkSelfPermission: 0 granted, -1 denied
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    // getColor
    public static int b(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }

    // getColorStateList
    public static ColorStateList c(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColorStateList(id) : context.getResources().getColorStateList(id);
    }
}
