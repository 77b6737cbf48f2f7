// Stand-in for AndroidX Core's ActivityCompat (AAR-only library): asks for runtime permissions.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    // The answer arrives in the activity's onRequestPermissionsResult
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    // The platform call behind shouldShowRequestPermissionRationale, from Android 6 (API 23)
    public static final class Api23Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
