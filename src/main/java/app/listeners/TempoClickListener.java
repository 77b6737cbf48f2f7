/*
 * Forwards a click on the tempo control to the player screen's onTempo, passing the clicked view
 * along.
 */
package app.listeners;

import android.view.View;

import com.evderio.bandishplus.PlayerActivity;

public final class TempoClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    public TempoClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onTempo(view);
    }
}
