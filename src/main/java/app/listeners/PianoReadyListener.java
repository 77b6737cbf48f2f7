package app.listeners;

import app.keyboard.PianoKeyboardView;

import com.evderio.bandishplus.PlayerActivity;

/**
 * Ready listener for PianoKeyboardView that only stores the PlayerActivity it was constructed
 * with.
 */
public final class PianoReadyListener implements PianoKeyboardView.ReadyListener
{
    public final PlayerActivity activity;

    public PianoReadyListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
