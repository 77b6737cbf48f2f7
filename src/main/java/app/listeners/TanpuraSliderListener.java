package app.listeners;

import android.content.Context;

import dialogs.TanpuraDialog;
import app.playback.SargamPlayer;

import com.evderio.bandishplus.PlayerActivity;
import com.evderio.music.MusicEngine;

public final class TanpuraSliderListener implements TanpuraDialog.Listener
{
    public final PlayerActivity activity;

    @Override
    public final void onTempoChanged(final int n) {
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putInt("TanpuraTempo", n).apply();
        activity.player.setTempo(n / 80.0f, 1);
    }

    @Override
    public final void onVolumeChanged(final int n) {
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putInt("TanpuraVolume", n).apply();
        final SargamPlayer player = activity.player;
        player.volume = n;
        if (player.initialized) {
            MusicEngine.INSTANCE.setVolume(n, 1);
        }
    }

    public TanpuraSliderListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
