/*
 * Lets the user seek within the player's notes with a seek bar. The player screen's seeking flag
 * is set while a drag is in progress. On release, users without premium get the premium dialog and
 * no seek happens; premium users jump to the chosen note, with playback paused around the jump and
 * restarted if it was running.
 */
package app.listeners;

import android.widget.SeekBar;

import app.playback.SargamPlayer;
import app.sound.DeviceUtils;

import com.evderio.bandishplus.PlayerActivity;
import com.evderio.music.MusicEngine;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final PlayerActivity activity;

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
        this.activity.seeking = true;
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        final PlayerActivity activity = this.activity;
        activity.seeking = false;
        if (!DeviceUtils.isPremium(activity.context)) {
            activity.showPremiumDialog("seeking");
            return;
        }
        final SargamPlayer player = activity.player;
        // Bar position 1 maps to note index 0, and position 0 gives -1.
        final int noteIndex = seekBar.getProgress() - 1;
        final boolean playing = player.playing;
        if (playing) {
            player.playing = false;
            final MusicEngine engine = MusicEngine.INSTANCE;
            engine.pausePlayTanpura();
            engine.pausePlay();
            ((PlayerActivity)player.listener).updatePlayerUi();
        }
        MusicEngine.INSTANCE.setSeekTo(noteIndex);
        if (playing) {
            player.startPlayback();
        }
    }

    public PlayerSeekBarListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
