package app.listeners;

import android.content.Intent;

import com.evderio.bandishplus.PlayerActivity;
import com.evderio.bandishplus.SettingsActivity;

public final class PlayerSettingsCallback implements b2.h_2.d_2
{
    public final PlayerActivity activity;

    public PlayerSettingsCallback(final PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final b2.h_2 h) {
        final PlayerActivity activity = this.activity;
        final Intent intent = new Intent(activity.context, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
