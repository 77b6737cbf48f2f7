package app.listeners;

import app.media.MediaLoader;

import com.evderio.bandishplus.PlayerActivity;

public final class PlayerListenerHolder implements MediaLoader.Listener
{
    public final PlayerActivity activity;

    public PlayerListenerHolder(final PlayerActivity activity) {
        this.activity = activity;
    }
}
