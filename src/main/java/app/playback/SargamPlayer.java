/*
 * Turns a song's JSON note list into sample indexes and durations for the shared MusicEngine and
 * controls its two tracks: notes on track 0 and a tanpura drone on track 1. prepare parses,
 * transposes and range-checks the notes, maps each distinct name to a sample file under the loops
 * folder, and loads the engine. Once initialized is set, the pitch and instrument setters stop
 * playback and call prepare again. startPlayback spawns a PlaybackProgressTask that reads notes,
 * playbackActive and lastNoteIndex while the main thread may replace them. All UI effects go
 * through the listener cast to PlayerActivity.
 */
package app.playback;

import android.content.Context;

import base.ActivityContext;
import com.google.gson.GsonBuilder;
import com.evderio.bandishplus.PlayerActivity;
import com.evderio.bandishplus.model.Note;
import com.evderio.bandishplus.model.Song;
import com.evderio.music.MusicEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class SargamPlayer {
    /**
     * Indexed by setTanpura; each name becomes a tanpura sample file name, lowercased with spaces
     * turned into underscores.
     */
    public static final String[] swaraNames = new String[]{"Kharaj", "Komal Re", "Re", "Komal Ga", "Ga", "Ma", "Teevra Ma", "Pa", "Komal Dha", "Dha", "Komal Ni", "Ni", "Sa", "Komal Re High", "Re High", "Komal Ga High", "Ga High", "Ma High"};
    public final Context context;
    public final PlayerCallback listener;
    /**
     * Volatile because the progress thread reads it while prepare clears, nulls and replaces it.
     */
    public volatile ArrayList<Note> notes;
    /**
     * Set by startPlayback and cleared by stopPlayback; the progress thread stops looping once it
     * reads false.
     */
    public volatile boolean playbackActive;
    public final String[] instrumentNames = new String[]{"Piano", "Harmonium", "Esraj"};
    /**
     * Indexed by pitchIndex. prepare transposes by pitchIndex - 3 semitones, so index 3 plays the
     * song unshifted.
     */
    public final String[] pitchNames = new String[]{"G4", "G#4", "A4", "A#4", "B4", "C5", "C#5", "D5", "D#5", "E5", "F5", "F#5"};
    public final Song song;
    /**
     * While false, setTanpura does nothing and the other setters only record values and update the
     * UI, leaving the engine alone.
     */
    public boolean initialized;
    public int instrumentIndex;
    public int pitchIndex;
    /**
     * Starts beyond any valid note number so the first in-range note replaces it; prepare never
     * resets these bounds, so repeated calls keep the widest range seen.
     */
    public int highestNote = -1;
    public int lowestNote = 128;
    /**
     * The index last posted by the progress thread; startPlayback sets it to -1 so a first index
     * of 0 counts as new.
     */
    public int lastNoteIndex;
    public int tanpuraIndex;
    public float tempo;
    public float tanpuraTempo = 0.0f;
    public int volume;
    public boolean playing = false;

    /**
     * The setters run first, so the activity's UI and the stored pitch are updated before the
     * audio check; a song without audio still throws afterwards.
     */
    public SargamPlayer(ActivityContext activityContext, Song song, float tempo, int pitchIndex, int instrumentIndex, float tanpuraTempo, int volume, PlayerCallback playerCallback) {
        this.listener = playerCallback;
        this.context = activityContext;
        this.song = song;
        setPitch(pitchIndex);
        setInstrument(instrumentIndex);
        setTempo(tempo, 0);
        setTempo(tanpuraTempo, 1);
        this.volume = volume;
        if (this.initialized) {
            MusicEngine.INSTANCE.setVolume(volume, 1);
        }
        if (!song.hasAudio()) {
            throw new IllegalStateException("Song has no audio");
        }
    }

    /**
     * For the name "tanpura_pa" this gives <filesDir>/loops/tanpura_pa.wav.
     */
    public final String getFilePath(String name) {
        return this.context.getFilesDir().getAbsolutePath() + "/loops/" + name + ".wav";
    }

    /**
     * Throws unless initialized is set. If any sample file is missing, it shows a dialog and
     * returns without touching the engine; a note out of range throws.
     */
    public final void prepare() {
        if (!this.initialized) {
            throw new IllegalStateException("Player not initialized. Call init()");
        }
        // Empties the old list before dropping it, so a progress thread still holding that list
        // sees it as empty.
        if (this.notes != null) {
            this.notes.clear();
            this.notes = null;
        }
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        this.notes = builder.create().fromJson(this.song.getAudio(), new NoteListType().getType());
        // pitchIndex 5 (C5) gives +2 semitones; pitchIndex 0 (G4) gives -3.
        int pitchShift = this.pitchIndex - 3;
        int lowerLimit = Note.toNoteIndex("B3");
        int upperLimit = Note.toNoteIndex("C8");
        String.format(Locale.ENGLISH, "lowerLimit: %d, upperLimit: %d", new Object[]{Integer.valueOf(lowerLimit), Integer.valueOf(upperLimit)});
        for (int i = 0; i < this.notes.size(); i++) {
            Note note = this.notes.get(i);
            // Rests keep their name and are not range-checked.
            if (!note.isRest()) {
                int noteNumber = Note.toNoteIndex(note.getName());
                if (pitchShift != 0) {
                    noteNumber += pitchShift;
                }
                // A shifted note outside 0..127, or outside B3..C8, falls through to the lines
                // below, which null the list so the check after the loop throws.
                if (noteNumber < 0 || noteNumber > 127) {
                    Object[] invalidArgs = {Integer.valueOf(i + 1), Integer.valueOf(noteNumber), note.getName(), Integer.valueOf(pitchShift), 0};
                    String.format(Locale.ENGLISH, "Invalid Note: note position: %d | note value: %d | note name: %s | pitchShift: %d | octaveShift: %d", invalidArgs);
                } else if (noteNumber < lowerLimit || noteNumber > upperLimit) {
                    Object[] outOfRangeArgs = {Integer.valueOf(i + 1), Integer.valueOf(noteNumber), note.getName(), Integer.valueOf(pitchShift), 0};
                    String.format(Locale.ENGLISH, "OutOfRange: note position: %d | note value: %d | note name: %s | pitchShift: %d | octaveShift: %d", outOfRangeArgs);
                } else {
                    if (noteNumber > this.highestNote) {
                        this.highestNote = noteNumber;
                    }
                    if (noteNumber < this.lowestNote) {
                        this.lowestNote = noteNumber;
                    }
                    // Stores the transposed name, which the sample lookup below uses.
                    note.setName(Note.toNoteName(noteNumber));
                    continue;
                }
                this.notes = null;
                break;
            }
        }
        String.format(Locale.ENGLISH, "Player startNoteNumber: %d, endNoteNumber: %d", new Object[]{Integer.valueOf(this.lowestNote), Integer.valueOf(this.highestNote)});
        if (this.notes == null) {
            throw new IllegalStateException("Note list cannot be null");
        }
        // noteIds index into the list of distinct names. For example, C5, D5, C5 give noteNames
        // [C5, D5] and noteIds [0, 1, 0], so each sample is loaded once.
        ArrayList<String> noteNames = new ArrayList<>();
        int[] noteIds = new int[this.notes.size()];
        float[] durations = new float[this.notes.size()];
        for (int i = 0; i < this.notes.size(); i++) {
            Note note = this.notes.get(i);
            String name = note.getName();
            if (!noteNames.contains(name)) {
                noteNames.add(name);
            }
            double duration = note.getDuration();
            noteIds[i] = noteNames.indexOf(name);
            durations[i] = (float) duration;
        }
        String[] filePaths = new String[noteNames.size()];
        boolean missingSounds = false;
        for (int i = 0; i < noteNames.size(); i++) {
            String noteName = noteNames.get(i);
            // The name "x" maps to the fixed file instrument_x; every other name combines the
            // current instrument name with the note name.
            String fileKey = noteName.equals("x") ? "instrument_x" : Note.buildKey(this.instrumentNames[this.instrumentIndex], noteName);
            if (!noteName.equals("x")) {
                String.format(Locale.ENGLISH, "filename for %s is %s", new Object[]{noteName, Note.buildKey(this.instrumentNames[this.instrumentIndex], noteName)});
            } else {
                String.format("filename for %s is %s", new Object[]{noteName, "instrument_x"});
            }
            String filePath = getFilePath(fileKey);
            // Slots for missing files stay null, but the early return below keeps such an array
            // from reaching the engine.
            if (new File(filePath).exists()) {
                filePaths[i] = filePath;
            } else {
                missingSounds = true;
            }
        }
        PlayerCallback playerCallback = this.listener;
        if (missingSounds) {
            ((PlayerActivity) playerCallback).showMissingSoundsDialog();
            return;
        }
        MusicEngine musicEngine = MusicEngine.INSTANCE;
        // Track 0 gets the note samples in noteNames order, matching the indexes in noteIds;
        // setTanpura loads track 1.
        musicEngine.setPlayers(filePaths, noteNames.size(), 0);
        musicEngine.setNoteList(noteIds, durations, noteIds.length);
        // Reapplies the stored tempos and volume to the engine after the reload.
        setTempo(this.tempo, 0);
        setTempo(this.tanpuraTempo, 1);
        if (this.initialized) {
            musicEngine.setVolume(this.volume, 1);
        }
        // pitchIndex 6 (C#5) gives a tanpura pitch of 0.
        musicEngine.setTanpuraPitch(this.pitchIndex - 6);
        ((PlayerActivity) playerCallback).updatePianoView(0, this.notes);
    }

    /**
     * When initialized, this stops playback and rebuilds the samples for the new instrument; the
     * button text is updated either way.
     */
    public final void setInstrument(int instrumentIndex) {
        this.instrumentIndex = instrumentIndex;
        if (this.initialized) {
            stopPlayback();
            prepare();
        }
        String instrumentName = this.instrumentNames[this.instrumentIndex];
        PlayerActivity playerActivity = (PlayerActivity) this.listener;
        playerActivity.logEvent("instrument-selected", instrumentName);
        playerActivity.instrumentButton.setText(instrumentName);
    }

    /**
     * Uses the same stop-and-prepare cycle as setInstrument, then saves the index under PitchIndex
     * in the preferences named after the package.
     */
    public final void setPitch(int pitchIndex) {
        this.pitchIndex = pitchIndex;
        if (this.initialized) {
            stopPlayback();
            prepare();
        }
        PlayerActivity playerActivity = (PlayerActivity) this.listener;
        SargamPlayer sargamPlayer = playerActivity.player;
        // Skips the log while the activity does not yet hold a player reference.
        if (sargamPlayer != null) {
            playerActivity.logEvent("pitch-selected", sargamPlayer.pitchNames[pitchIndex]);
        }
        Context activityContext = playerActivity.context;
        activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE).edit().putInt("PitchIndex", pitchIndex).apply();
        playerActivity.updatePlayerUi();
    }

    public final void setTanpura(int tanpuraIndex) {
        if (!this.initialized) {
            return;
        }
        this.tanpuraIndex = tanpuraIndex;
        String swaraName = swaraNames[tanpuraIndex];
        // The drone is stopped during the sample swap and restarted only if playback was running.
        boolean wasPlaying = this.playing;
        if (wasPlaying) {
            MusicEngine.INSTANCE.stopPlayTanpura();
        }
        // For example, "Komal Re High" maps to tanpura_komal_re_high.wav in the loops folder.
        String filePath = getFilePath("tanpura_" + swaraName.replaceAll("\\s+", "_").toLowerCase());
        PlayerCallback playerCallback = this.listener;
        // If the file is missing, the dialog is shown and track 1 keeps its previous sample.
        if (new File(filePath).exists()) {
            MusicEngine.INSTANCE.setPlayers(new String[]{filePath}, 1, 1);
        } else {
            ((PlayerActivity) playerCallback).showMissingSoundsDialog();
        }
        if (wasPlaying) {
            MusicEngine.INSTANCE.startPlayTanpura();
        }
        ((PlayerActivity) playerCallback).updatePianoView(1, null);
    }

    /**
     * Track 0 is the notes and any other value is the tanpura; only the note tempo refreshes the
     * player UI.
     */
    public final void setTempo(float tempo, int track) {
        if (track == 0) {
            this.tempo = tempo;
            if (this.initialized) {
                MusicEngine.INSTANCE.setTempo(tempo, 0);
            }
            ((PlayerActivity) this.listener).updatePlayerUi();
        } else {
            this.tanpuraTempo = tempo;
            if (this.initialized) {
                MusicEngine.INSTANCE.setTempo(tempo, 1);
            }
        }
    }

    public final void startPlayback() {
        this.playing = true;
        this.playbackActive = true;
        this.lastNoteIndex = -1;
        // Each call starts its own polling thread, which runs until stopPlayback clears
        // playbackActive.
        new Thread(new PlaybackProgressTask(this)).start();
        MusicEngine musicEngine = MusicEngine.INSTANCE;
        musicEngine.startPlayTanpura();
        musicEngine.startPlay();
        ((PlayerActivity) this.listener).updatePlayerUi();
    }

    public final void stopPlayback() {
        this.playing = false;
        this.playbackActive = false;
        MusicEngine musicEngine = MusicEngine.INSTANCE;
        // The engine calls are skipped if the engine was never created, but the UI reset still
        // runs.
        if (musicEngine.isCreated()) {
            musicEngine.stopPlay();
            musicEngine.stopPlayTanpura();
        }
        PlayerActivity playerActivity = (PlayerActivity) this.listener;
        playerActivity.seekBar.setProgress(0);
        playerActivity.updatePlayerUi();
    }

    public interface PlayerCallback {
    }
}
