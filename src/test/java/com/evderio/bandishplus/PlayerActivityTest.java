/*
 * Drives PlayerActivity under Robolectric. It checks what the player shows, how playback starts
 * and stops, what free users are held back from, and how tempo, transpose, instrument and tanpura
 * choices are saved. Most tests build a Song from JSON with song(), copy the sound files with
 * install(), grant premium with premium(), and launch the activity with open(); close() destroys
 * it after each test. Playback advances only as the main looper is idled, so playOut() keeps
 * idling until the player stops. find(), choose() and latestDialogText() read the views of the
 * dialogs the activity shows.
 */
package com.evderio.bandishplus;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.KeyBox;
import app.playback.SargamPlayer;

import com.evderio.bandishplus.custom.MyViewPager;
import com.evderio.bandishplus.model.Note;
import com.evderio.bandishplus.model.Song;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.android.vending.billing.PlayBillingService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file named after the package; the player and the store save their settings
     * here, so tests read results from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
    /**
     * Holds the activity most recently launched by open(), so that close() can destroy it after
     * the test.
     */
    private ActivityController<PlayerActivity> controller;

    @After
    public void close() {
        // Null when a test never opened a player.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** A song with tempo 100 and the given notes, each `seconds` long ("x" is a rest). */
    private static Song song(double seconds, String... names) {
        // Gson maps this JSON onto Song. Id 7 is what the per-song preference keys end with, as in
        // Tempo7 and DisplayTempo7.
        JsonObject song = new JsonObject();
        song.addProperty("id", 7);
        song.addProperty("name", "Test Song");
        song.addProperty("raag", "Yaman");
        song.addProperty("taal", "Teentaal");
        song.addProperty("tempo", 100);
        // With no names the audio property is left out entirely. Otherwise the notes array is
        // stored as a JSON string, not as a nested array: song(0.1, "C4") gives audio
        // [{"name":"C4","duration":0.1}].
        if (names.length > 0) {
            JsonArray notes = new JsonArray();
            for (String name : names) {
                JsonObject note = new JsonObject();
                note.addProperty("name", name);
                note.addProperty("duration", seconds);
                notes.add(note);
            }
            song.addProperty("audio", notes.toString());
        }
        return new Gson().fromJson(song, Song.class);
    }

    /** Puts the sound files where the first start puts them. */
    private void install() throws Exception {
        // Unpacks each entry of the samples.zip asset flat into files/loops. Without it the player
        // opens with the missing-files dialog, as the missing-files test relies on.
        File dir = new File(app.getFilesDir(), "loops");
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(app.getAssets().open("samples.zip"))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                try (FileOutputStream out = new FileOutputStream(new File(dir, entry.getName()))) {
                    // ZipInputStream stops reading at the end of the current entry, so this copies
                    // just that one file.
                    zip.transferTo(out);
                }
            }
        }
    }

    /** Premium as its owner has it: the billing stand-in, set to paid, reports the purchase to the Store. */
    private void premium() throws Exception {
        // Setting paid and listing an owned purchase lets StoreActivity, once set up, find the
        // purchase and save Premium as true; waitFor then polls until that flag lands.
        PlayBillingService.paid = true;
        PlayBillingService.owned.add(new JSONObject()
                .put("productId", "com.evderio.bandishplus.premiumpack").put("purchaseState", 0).put("purchaseToken", "t"));
        Robolectric.buildActivity(StoreActivity.class).setup();
        StoreActivityTest.waitFor(() -> prefs.getBoolean("Premium", false));
        // Resets the billing state so that nothing later in the test starts out paid or owning the
        // product.
        PlayBillingService.paid = false;
        PlayBillingService.owned.clear();
        ShadowDialog.reset(); // the Store's dialogs are not the player's
    }

    private PlayerActivity open(Song song) {
        // The song travels as the "song" extra. setup() runs create, start, resume and the visible
        // step, so the views exist once this returns.
        controller = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("song", song)).setup();
        return controller.get();
    }

    private static void idle() {
        // Robolectric queues posted work on a paused main looper; idling runs all of it, which is
        // when posted UI updates take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper while the player plays, running `each` after every step. */
    private static void playOut(PlayerActivity player, Runnable each) throws Exception {
        // A five-second wall-clock limit bounds the loop. The short sleep lets real time pass for
        // the player's timing between idles, and the assertion fails the test if the limit, not
        // the end of playback, stopped the loop.
        long end = System.currentTimeMillis() + 5000;
        while (player.player.playing && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            idle();
            each.run();
        }
        assertFalse("still playing", player.player.playing);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Depth-first and parent before children, so the results follow the order of the view tree;
     * the tests rely on this when they take get(0) or get(1).
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> List<T> find(Dialog dialog, Class<T> type) {
        // Starts from the dialog window's decor view, so the title, the list and the buttons are
        // all searched.
        return find(dialog.getWindow().getDecorView(), type, new ArrayList<>());
    }

    /** Picks `choice` in the latest list dialog, titled `title`, and presses Choose. */
    private static void choose(String title, String choice) {
        // Checking the title catches the case where another dialog is the latest one. Every radio
        // button whose text matches is clicked; then button1, the positive button, confirms, and
        // idling runs what that click posts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        for (RadioButton item : find(dialog, RadioButton.class)) {
            if (item.getText().toString().equals(choice)) {
                item.performClick();
            }
        }
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
    }

    private static String latestDialogText() {
        // Reads the message body of the latest dialog, where the alert texts appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void songWithoutAudioShowsTitleRaagAndTabsButNoControls() {
        // song(0) with no names has no audio, so no sound files are needed and the controls stay
        // hidden.
        PlayerActivity player = open(song(0));

        assertEquals("Test Song", ((TextView) player.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Yaman", ((TextView) player.findViewById(R.id.subTitleText)).getText().toString());
        assertEquals(View.GONE, player.findViewById(R.id.player_controls).getVisibility());
        assertEquals("Lyrics Notation Info", player.pagerAdapter.getPageTitle(0) + " "
                + player.pagerAdapter.getPageTitle(1) + " " + player.pagerAdapter.getPageTitle(2));
        ((MyViewPager) player.findViewById(R.id.content_lyrics_viewPager)).setCurrentItem(2);
        idle();
        RecyclerView info = player.findViewById(R.id.info_list);
        assertEquals(6, info.getChildCount());
        List<String> texts = new ArrayList<>();
        for (TextView text : find(info, TextView.class, new ArrayList<>())) {
            texts.add(text.getText().toString());
        }
        // containsAll checks that the labels and values appear anywhere in the rows; the full list
        // goes into the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("Raag", "Yaman", "Tempo", "100 BPM")));
    }

    @Test
    public void playPostsNotificationMovesSeekBarLightsKeysAndStopsAtTheEnd() throws Exception {
        install();
        premium();
        // Eight notes of 0.1 s at tempo 100, two of them rests, so playback ends well inside
        // playOut's limit.
        PlayerActivity player = open(song(0.1, "C4", "x", "C#4", "D4", "x", "C4", "D4", "C4"));
        // A premium user with the files installed gets no prompt at all before playing.
        assertNull(ShadowDialog.getLatestDialog());

        player.playButton.performClick();
        assertTrue(player.player.playing);
        assertTrue(player.playButton.isSelected());
        assertEquals("Playing Test Song",
                notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A one-element array so that the lambda can update it.
        int[] furthest = {0};
        Set<Integer> lit = new TreeSet<>();
        playOut(player, () -> {
            furthest[0] = Math.max(furthest[0], player.seekBar.getProgress());
            List<KeyBox> keys = new ArrayList<>(player.pianoView.whiteKeys);
            keys.addAll(player.pianoView.blackKeys);
            for (KeyBox key : keys) {
                // Collects every key seen lit at any step; the TreeSet sorts and de-duplicates, so
                // its string is stable.
                if (key.highlighted) {
                    lit.add(key.noteNumber);
                }
            }
        });
        // Requiring at least 6, not the exact end, allows for steps that pass between two samples.
        assertTrue("seek bar reached " + furthest[0], furthest[0] >= 6);
        // C4, C#4 and D4 light keys 48, 49 and 50; the rests add nothing.
        assertEquals("[48, 49, 50]", lit.toString());
        assertFalse(player.playButton.isSelected());
    }

    @Test
    public void stopButtonLosingAudioFocusAndBackStopPlayback() throws Exception {
        install();
        premium();
        // One-second notes keep playback running while stop, focus loss and back are tried.
        PlayerActivity player = open(song(1, "C4", "D4", "C4"));

        player.playButton.performClick();
        player.stopButton.performClick();
        assertFalse(player.player.playing);
        assertTrue(notifications().isEmpty());

        player.playButton.performClick();
        assertTrue(player.player.playing);
        // Takes the listener of the last audio focus request and simulates a permanent loss, as
        // when another app takes the audio.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest()
                .listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.player.playing);

        player.playButton.performClick();
        // Back pressed while playing must also remove the playing notification.
        player.onBackPressed();
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void freeUserGetsThePremiumDialogOnSeekingAndAtAQuarterOfTheSongAndYesOpensTheStore() throws Exception {
        install();
        // Nine notes and no premium(), so the free-user limits apply.
        PlayerActivity player = open(song(0.1, "C4", "D4", "E4", "F4", "G4", "A4", "B4", "C5", "D5"));

        SeekBar.OnSeekBarChangeListener seeking = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        // A touch on the seek bar from a free user brings up the premium dialog instead of
        // seeking.
        seeking.onStartTrackingTouch(player.seekBar);
        seeking.onStopTrackingTouch(player.seekBar);
        assertTrue(latestDialogText().contains("enable seeking"));
        // button2 is the negative button; dismissing it lets playback be tried next.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();

        // Record every position the seek bar is given (the player's own listener acts on touches only)
        int[] furthest = {0};
        player.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean user) {
                furthest[0] = Math.max(furthest[0], progress);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        player.playButton.performClick();
        playOut(player, () -> { });
        // Note 3 of 9 is 2/8 = 25% of the song
        assertEquals(2, furthest[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(latestDialogText().contains("enable full song playback"));

        // The positive button opens the store and finishes the player.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(StoreActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void tempoDialogAppliesSavesAndShowsTheTempo() throws Exception {
        install();
        PlayerActivity player = open(song(1, "C4"));
        // With no saved tempo the button shows the song's own 100 BPM.
        assertEquals("100", player.tempoButton.getText().toString());

        player.tempoButton.performClick();
        assertTrue(player.tempoDialog.dialog.isShowing());
        // The slider runs from half to twice the song's 100 BPM
        find(player.tempoDialog.dialog, SeekBar.class).get(0).setProgress(100);
        // Pressing the positive button applies the value. Both keys end in the song id 7 and hold
        // the factor 1.5, and the button shows 100 × 1.5 = 150.
        player.tempoDialog.dialog.findViewById(android.R.id.button1).performClick();
        idle();

        assertEquals(1.5f, prefs.getFloat("Tempo7", 0), 0.001f);
        assertEquals(1.5f, prefs.getFloat("DisplayTempo7", 0), 0.001f);
        assertEquals(1.5f, player.player.tempo, 0.001f);
        assertEquals("150", player.tempoButton.getText().toString());
    }

    @Test
    public void transposeRepreparesTheNotesAndSavesPitchIndexWithinTheRange() throws Exception {
        install();
        // Transposing to C5 from the shown A#4 raises every note two semitones: B3 becomes C#4,
        // Eb4 becomes F4, and B6 becomes C#7.
        PlayerActivity player = open(song(1, "B3", "Eb4", "B6"));
        assertEquals("A#4", player.pitchButton.getText().toString());

        player.pitchButton.performClick();
        choose("Transpose", "C5");
        assertEquals(5, prefs.getInt("PitchIndex", -1));
        assertEquals("C5", player.pitchButton.getText().toString());
        assertEquals("C#4 F4 C#7", player.player.notes.get(0).getName() + " "
                + player.player.notes.get(1).getName() + " " + player.player.notes.get(2).getName());

        // B3 is the lowest note there is a sound for: a step down from the song's own pitch is refused
        player.pitchButton.performClick();
        // A4 is a semitone below A#4, so B3 would become A#3. The toast appears and PitchIndex
        // keeps 5.
        choose("Transpose", "A4");
        assertEquals("Unable to transpose!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, prefs.getInt("PitchIndex", -1));
    }

    @Test
    public void instrumentAndSwaraButtonsOpenTheirListsAndTanpuraSettingsAreSaved() throws Exception {
        install();
        PlayerActivity player = open(song(1, "C4"));
        // Defaults when nothing is saved.
        assertEquals("Piano", player.instrumentButton.getText().toString());
        assertEquals("Kharaj", player.extraButton.getText().toString());

        player.instrumentButton.performClick();
        choose("Instrument", "Harmonium");
        // The list position is saved, so Harmonium is stored as 1.
        assertEquals(1, prefs.getInt("InstrumentIndex", -1));
        assertEquals("Harmonium", player.instrumentButton.getText().toString());

        player.extraButton.performClick();
        choose("Tanpura", "Pa");
        // Pa is stored as swara index 7.
        assertEquals(7, prefs.getInt("Tanpura", -1));
        assertEquals("Pa", player.extraButton.getText().toString());

        // Menu item 3 opens the tanpura dialog. Its sliders save as soon as their progress
        // changes; no button press is involved.
        shadowOf(player).clickMenuItem(3);
        assertTrue(player.tanpuraDialog.dialog.isShowing());
        List<SeekBar> sliders = find(player.tanpuraDialog.dialog, SeekBar.class);
        sliders.get(0).setProgress(60);
        sliders.get(1).setProgress(50);
        // Progress 60 on the first slider is saved as TanpuraTempo 100 and sets the player's
        // tanpura tempo to 1.25. The second slider's progress of 50 is saved as the volume.
        assertEquals(100, prefs.getInt("TanpuraTempo", -1));
        assertEquals(1.25f, player.player.tanpuraTempo, 0.001f);
        assertEquals(50, prefs.getInt("TanpuraVolume", -1));
    }

    @Test
    public void missingSoundFilesDialogYesOpensSettingsNoClosesThePlayer() throws Exception {
        premium(); // no ads over the dialog
        // install() is skipped, so the missing-files dialog shows as soon as the player opens.
        PlayerActivity player = open(song(1, "C4"));
        assertTrue(latestDialogText().startsWith("Some files are missing."));
        // Yes opens Settings and finishes the player.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());

        // The second open() replaces controller; No finishes without starting anything.
        player = open(song(1, "C4"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertNull(shadowOf(player).getNextStartedActivity());
        assertTrue(player.isFinishing());
    }

    @Test
    public void pianoStartsAtTheOctaveOfTheLowestNoteAndFollowsThePianoSetting() throws Exception {
        install();
        // The lowest note, B3, is in the octave starting at C3, which is 36, since C4 is 48.
        PlayerActivity player = open(song(1, "E5", "B3", "G4"));
        assertEquals(36, player.pianoView.getStartNoteNumber());
        assertEquals(View.VISIBLE, player.pianoView.getVisibility());
        // Moving the start note moves the first white key with it.
        player.pianoView.setStartNoteNumber(48);
        assertEquals(48, player.pianoView.whiteKeys.get(0).noteNumber);

        prefs.edit().putBoolean("PianoSettings", false).commit();
        // The piano setting is read again on resume, so pausing and resuming applies it to the
        // open player.
        controller.pause().resume();
        assertEquals(View.GONE, player.pianoView.getVisibility());
    }

    @Test
    public void everySoundThePlayerCanAskForIsInstalled() throws Exception {
        install();
        premium();
        List<String> names = new ArrayList<>();
        // Every note from B3 to C8, plus a rest, so preparing this song asks for every pitch
        // sound.
        for (int note = Note.toNoteIndex("B3"); note <= Note.toNoteIndex("C8"); note++) {
            names.add(Note.toNoteName(note));
        }
        names.add("x");
        SargamPlayer player = open(song(1, names.toArray(new String[0]))).player;
        // Loading instruments 1 and 2 and each tanpura swara asks for the rest of the sound files.
        player.setInstrument(1);
        player.setInstrument(2);
        for (int swara = 0; swara < SargamPlayer.swaraNames.length; swara++) {
            player.setTanpura(swara);
        }
        // A missing file would raise the missing-files dialog, so no dialog shown means every
        // requested file was found.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
