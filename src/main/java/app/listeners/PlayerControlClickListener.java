package app.listeners;

import android.view.View;

import com.evderio.bandishplus.PlayerActivity;

public final class PlayerControlClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    @Override
    public final void onClick(final View view) {
        final int default_VALUE = PlayerActivity.DEFAULT_VALUE;
        this.activity.stopPlayback();
    }

    public PlayerControlClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
