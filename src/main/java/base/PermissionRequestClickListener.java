package base;

import android.view.View;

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
        y.b_2.d(activity, permissions, 300);
    }
}
