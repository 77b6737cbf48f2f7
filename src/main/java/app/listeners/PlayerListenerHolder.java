package app.listeners;

import app.keyboard.PianoKeyboardView;

import com.evderio.bandishplus.PlayerActivity;

public final class PlayerListenerHolder implements PianoKeyboardView.ReadyListener
{
    public final PlayerActivity activity;

    public PlayerListenerHolder(final PlayerActivity activity) {
        this.activity = activity;
    }
}
