package app.listeners;

import android.view.View;

import com.evderio.bandishplus.PlayerActivity;

/**
 * Click listener that stops playback on its stored PlayerActivity for any click; the clicked view
 * is not used.
 */
public final class StopClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    @Override
    public final void onClick(final View view) {
        this.activity.stopPlayback();
    }

    public StopClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
