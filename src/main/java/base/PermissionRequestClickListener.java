package base;

import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * The GRANT action of the permission message: asks for the permissions again.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final ActivityContext activity;
    public final String[] permissions;

    public PermissionRequestClickListener(ActivityContext activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(View view) {
        ActivityCompat.requestPermissions(activity, permissions, 300);
    }
}
