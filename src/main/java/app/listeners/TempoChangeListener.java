package app.listeners;

import android.content.Context;

import dialogs.TempoDialog;

import com.evderio.bandishplus.PlayerActivity;

/**
 * Applies a tempo chosen in the tempo dialog. It saves the tempo per song in the app's private
 * shared preferences, pushes it to the player only if one exists, and then refreshes the player
 * UI.
 */
public final class TempoChangeListener implements TempoDialog.Listener
{
    public final PlayerActivity activity;

    public TempoChangeListener(final PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTempoChanged(final float tempo) {
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        final long id = activity.song.getId();
        // The keys carry the song id, so id 42 gives "Tempo42" and "DisplayTempo42", and both get
        // the same value. apply writes in the background without blocking.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putFloat("Tempo" + id, tempo).putFloat("DisplayTempo" + id, tempo).apply();
        if (activity.player != null) {
            activity.player.setTempo(tempo, 0);
        }
        activity.updatePlayerUi();
    }
}
