/*
 * Receives tempo and volume changes from the tanpura dialog. Each raw slider value is saved under
 * "TanpuraTempo" or "TanpuraVolume" before it is applied to the player.
 */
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
    public final void onTempoChanged(final int tempo) {
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("TanpuraTempo", tempo).apply();
        // The player gets the slider value divided by 80: 80 gives 1.0, 120 gives 1.5, and 40
        // gives 0.5.
        activity.player.setTempo(tempo / 80.0f, 1);
    }

    @Override
    public final void onVolumeChanged(final int volume) {
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("TanpuraVolume", volume).apply();
        final SargamPlayer player = activity.player;
        // The volume is kept on the player even before initialisation; only an initialised player
        // has it pushed to MusicEngine.
        player.volume = volume;
        if (player.initialized) {
            MusicEngine.INSTANCE.setVolume(volume, 1);
        }
    }

    public TanpuraSliderListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
