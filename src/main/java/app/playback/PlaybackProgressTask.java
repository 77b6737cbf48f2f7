/*
 * Runs on a background thread and loops while the player's playbackActive flag is set and its note
 * list is non-null, polling the engine for the note now sounding. Each new index goes to the main
 * thread, which moves the seek bar, lights the piano key and may cut playback short. An index past
 * the list's end posts a stop instead. lastNoteIndex, shared with the player, keeps a repeated
 * index from being posted again.
 */
package app.playback;

import android.os.Handler;
import android.os.Looper;

import com.evderio.bandishplus.PlayerActivity;
import com.evderio.bandishplus.model.Note;
import com.evderio.music.MusicEngine;

import java.util.ArrayList;

import app.sound.DeviceUtils;

/** Polls the engine's current note and updates the player screen on the main thread. */
public final class PlaybackProgressTask implements Runnable {
    public final SargamPlayer player;

    public PlaybackProgressTask(SargamPlayer player) {
        this.player = player;
    }

    public final void run() {
        int index;
        while (true) {
            SargamPlayer sargamPlayer = this.player;
            // One read of the list per pass: a pitch or instrument change clears and replaces it,
            // setting it to null on the way, while this thread runs
            ArrayList<Note> notes = sargamPlayer.notes;
            if (sargamPlayer.playbackActive && notes != null) {
                final int currentIndex = MusicEngine.INSTANCE.getCurrentIndex();
                // Only a fresh index inside the list is posted; a negative index, or one equal to
                // lastNoteIndex, is skipped.
                if (currentIndex >= 0 && sargamPlayer.lastNoteIndex != currentIndex && currentIndex < notes.size()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public final void run() {
                            SargamPlayer.PlayerCallback listener = player.listener;
                            int index = currentIndex;
                            // This runs later on the main thread, so it reads the player's current
                            // list rather than the snapshot taken on this pass.
                            Note note = player.notes.get(index);
                            ArrayList<Note> sargamNotes = player.notes;
                            PlayerActivity activity = (PlayerActivity) listener;
                            if (index >= 0) {
                                if (!activity.seeking) {
                                    activity.seekBar.setProgress(index);
                                }
                                int noteIndex = note.getNoteIndex();
                                if (activity.pianoView != null && DeviceUtils.isPianoEnabled(activity.context)) {
                                    activity.pianoView.setKey(noteIndex);
                                }
                                // Without premium, reaching a quarter of the song stops playback:
                                // with 101 notes, index 25 gives 25 / 100 * 100 = 25, so the
                                // dialog opens.
                                if (!DeviceUtils.isPremium(activity.context) && (int) ((((double) index) / (double) (sargamNotes.size() - 1)) * 100.0d) >= 25) {
                                    activity.stopPlayback();
                                    activity.showPremiumDialog("full song playback");
                                    return;
                                }
                                return;
                            }
                        }
                    });
                    // Recorded right after posting, so later passes that read the same index post
                    // nothing.
                    sargamPlayer.lastNoteIndex = currentIndex;
                    index = currentIndex;
                } else {
                    index = currentIndex;
                }
                // An engine index past the last note means the song has ended. stopPlayback,
                // posted to the main thread, clears playbackActive and so ends this loop on a
                // later pass.
                if (index >= notes.size()) {
                    final SargamPlayer playerToStop = this.player;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public final void run() {
                            playerToStop.stopPlayback();
                        }
                    });
                }
            } else {
                // The thread ends once playback stops or the list is gone.
                return;
            }
        }
    }
}
