// Stand-in for AndroidX Core's ActivityCompat (AAR-only library): asks for runtime permissions.
package y;

import android.app.Activity;

public final class b_2 {
    // requestPermissions: the answer arrives in the activity's onRequestPermissionsResult
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static final class c_2 {
        // shouldShowRequestPermissionRationale
        public static boolean c(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
