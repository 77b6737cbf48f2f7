package app.listeners;

import com.evderio.bandishplus.PlayerActivity;

public final class PlayerFinishCallback implements b2.h_2.d_2
{
    public final PlayerActivity activity;

    public PlayerFinishCallback(final PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final b2.h_2 h) {
        this.activity.finish();
    }
}
