package app.listeners;

import app.dialog.PlaybackDialog;

import com.evderio.bandishplus.PlayerActivity;

public final class PlayerCallbackListener implements PlaybackDialog.Listener
{
    public final PlayerActivity activity;

    public PlayerCallbackListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
