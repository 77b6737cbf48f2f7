/*
 * Dialog button callback that opens the settings screen with CLEAR_TOP, which reuses an existing
 * settings instance in the task. It then finishes the player screen so that screen is not left
 * underneath.
 */
package app.listeners;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evderio.bandishplus.PlayerActivity;
import com.evderio.bandishplus.SettingsActivity;

public final class PlayerSettingsCallback implements MaterialDialog.SingleButtonCallback
{
    public final PlayerActivity activity;

    public PlayerSettingsCallback(final PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final MaterialDialog dialog) {
        final PlayerActivity activity = this.activity;
        final Intent intent = new Intent(activity.context, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
