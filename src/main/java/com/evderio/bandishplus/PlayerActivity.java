/*
 * Shows a song in three swipeable tabs and, when the song has audio, plays it and a tanpura
 * through a SargamPlayer backed by the shared MusicEngine singleton. onCreate builds the tabs and
 * gives each control a listener object holding this activity. It also creates the tempo and
 * tanpura dialogs and starts the engine with the device's output rate and buffer size. Play, pause
 * and stop go through onPlay and stopPlayback, which post or cancel an ongoing notification under
 * id 111, and updatePlayerUi redraws the buttons from the player's state. Premium users get pause
 * and keep playing in the background; others get stop, which also happens when the screen is
 * paused unless settings was opened. releaseEngine tears the engine down on back press and on
 * destroy.
 */
package com.evderio.bandishplus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.evderio.bandishplus.custom.MyViewPager;
import com.evderio.bandishplus.model.Note;
import com.evderio.bandishplus.model.Song;
import com.evderio.music.MusicEngine;

import java.util.ArrayList;
import java.util.Locale;

import base.ActivityContext;
import common.ViewPagerAdapter;

import dialogs.TanpuraDialog;
import dialogs.TempoDialog;

import fragments.InfoTab;
import fragments.LyricsTab;
import fragments.NotationTab;

import app.listeners.TanpuraPickerClickListener;
import app.listeners.InstrumentPickerClickListener;
import app.listeners.PlayerFinishCallback;
import app.listeners.NoOpPagerListener;
import app.listeners.PitchShiftClickListener;
import app.listeners.PlayOnClickListener;
import app.listeners.TempoChangeListener;
import app.listeners.StopClickListener;
import app.listeners.PianoReadyListener;
import app.listeners.PlayerSeekBarListener;
import app.listeners.PlayerSettingsCallback;
import app.listeners.TanpuraSliderListener;
import app.listeners.TempoClickListener;

import app.keyboard.PianoKeyboardView;

import app.playback.SargamPlayer;

import app.sound.AdManager;
import app.sound.DeviceUtils;
import app.sound.InterstitialLoadCallback;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;

/**
 * Activity showing song lyrics and also playing the song
 *
 */
public class PlayerActivity extends ActivityContext
        implements AudioManager.OnAudioFocusChangeListener,
        SargamPlayer.PlayerCallback {

    // Used to check if the settings page was opened
    public boolean settingsOpened;

    // Plays the song and the tanpura through the music engine
    public SargamPlayer player;

    /**
     * Controls found in onCreate; updatePlayerUi reads the play, pitch, extra and tempo buttons,
     * so it must not run before they are assigned.
     */
    public ImageButton playButton;
    public ImageButton stopButton;
    public Button tempoButton;
    public Button pitchButton;
    public AppCompatSeekBar seekBar;
    public Button instrumentButton;
    public Button extraButton;

    /**
     * Null until updatePianoView builds it; each rebuild replaces it.
     */
    public PianoKeyboardView pianoView;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Both dialogs are created once in onCreate, and the same objects are shown again each time
     * they are opened.
     */
    public TempoDialog tempoDialog;
    public TanpuraDialog tanpuraDialog;

    public boolean seeking;

    /**
     * Read from the 'song' intent extra; every tab and the player get this same object.
     */
    public Song song;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Stops playback, with its notification, and destroys the music engine
     */
    public final void releaseEngine() {
        // Nothing to release when the song has no audio (player is null) or the engine was never
        // started.
        if (player != null && MusicEngine.INSTANCE.isCreated()) {
            stopPlayback();
            // Checked again right before destroying, so destroy is only called on an engine that
            // still reports itself created.
            if (MusicEngine.INSTANCE.isCreated()) {
                MusicEngine.INSTANCE.destroy();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public final void onSetup() {
        // NO-OP
    }

    /**
     * Displays dialog asking user if the user wants to go to the settings page
     * in order to rebuild sound files
     */
    public final void showMissingSoundsDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.content("Some files are missing. Please goto the settings page and tap on Rebuild Sound Files. Would you like to goto the Settings page?");
        dialogBuilder.positiveText(android.R.string.yes);
        MaterialDialog.Builder builder = dialogBuilder.negativeText(android.R.string.no);
        // Yes goes to PlayerSettingsCallback and No to PlayerFinishCallback, each given this
        // activity.
        builder.onPositiveCallback = new PlayerSettingsCallback(this);
        builder.onNegativeCallback = new PlayerFinishCallback(this);
        builder.show();
    }

    /**
     * Updates the piano view
     *
     * @param updateType  0 to rebuild the piano view, otherwise only the player UI is refreshed
     * @param notes  The notes of the song, used for the seek bar range
     */
    public final void updatePianoView(final int updateType, final ArrayList<Note> notes) {
        // Type 0 resets the seek bar to the note count, e.g. 120 notes give a range of 0 to 120
        // starting at 0.
        if (updateType == 0) {
            seekBar.setMax(notes.size());
            seekBar.setProgress(0);

            // Remove a previously created piano view before a new one is created
            FrameLayout pianoLayout = (FrameLayout) findViewById(R.id.pianoLayout);
            // Clearing the old view first keeps at most one piano in the layout when this runs
            // again.
            if (pianoLayout.getChildCount() > 0) {
                pianoLayout.removeAllViews();
                pianoView = null;
            }

            // Height is 6.76 percent of the full screen height, truncated: a 1920 px tall screen
            // gives 129 px.
            int pianoHeight = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.0676);
            pianoView = new PianoKeyboardView(context);
            pianoView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            pianoHeight));
            pianoLayout.addView(pianoView);

            String noteName = Note.toNoteName(player.lowestNote);
            Integer.parseInt(noteName.substring(noteName.length() - 1));

            // The first key of the piano starts at the octave of the lowest note
            noteName = Note.toNoteName(player.lowestNote);
            // The last character of the lowest note's name must be a digit or parseInt throws; a
            // name ending in 3 gives a start note of 3 × 12 = 36.
            pianoView.setStartNoteNumber(Integer.parseInt(noteName.substring(noteName.length() - 1)) * 12);
            pianoView.setReadyListener(new PianoReadyListener(this));
            if (pianoView != null) {
                // Visibility follows the piano setting from the settings page; onResume applies it
                // again after returning.
                pianoView.setVisibility(DeviceUtils.isPianoEnabled(context) ? View.VISIBLE : View.GONE);
            }
        } else {
            // Any other type only redraws the play, pitch, tanpura and tempo buttons.
            updatePlayerUi();
        }
    }

    /**
     * Stops playback when the stop button is clicked. Also stops the visual piano view
     */
    public final void stopPlayback() {
        // Songs without audio have no player, so stopping does nothing for them, notification
        // included.
        if(player == null) return;

        player.stopPlayback();
        if (pianoView != null && DeviceUtils.isPianoEnabled(context)) {
            // Skipped when the piano setting is off, since the piano is then hidden.
            pianoView.setKey(-1);
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // 111 is the id onPlay posts the now-playing notification under, so stopping removes
            // it.
            notificationManager.cancel(111);
        }
    }

    /**
     * Displays a premium dialog that redirects people to the store when 'OK' is clicked
     *
     * @param payload The payload to show in the dialog. The string 'Please upgrade to the .... would you
     *                like to go to the store?' would be formed on this
     */
    public final void showPremiumDialog(final String payload) {
        // The fixed English locale formats e.g. payload 'tempo change' into 'Please upgrade to the
        // premium version to enable tempo change. Would you like to go to the store?'.
        String message = String.format(Locale.ENGLISH, "Please upgrade to the premium version to enable %s. Would you like to go to the store?", payload);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
        dialogBuilder.title = "Go Premium";
        dialogBuilder.content(message);
        dialogBuilder.positiveText(android.R.string.yes);
        dialogBuilder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(final MaterialDialog dialog) {
                logEvent("page-selected",
                        "store-page-from-dialog");
                // Playback and the engine are shut down before the store screen starts, and finish
                // closes this screen afterwards.
                PlayerActivity.this.stopPlayback();
                releaseEngine();
                startActivity(new Intent(context, StoreActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        };
        MaterialDialog.Builder builder = dialogBuilder.negativeText(android.R.string.no);
        builder.onNegativeCallback = new NoOpDialogClickListener();
        // With both flags off the dialog closes only through its Yes or No buttons.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.show();
    }

    /******************
     * Menu Options *
     ******************/
    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        // The menu is cleared and rebuilt on each prepare, so the two items are never added twice.
        menu.clear();
        // Ids 2 and 3 are the ones onOptionsItemSelected acts on.
        MenuItem settings = menu.add(Menu.NONE, 2, Menu.NONE, "Settings");
        settings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        IconicsDrawable settingsIcon = new IconicsDrawable(context);
        settingsIcon.icon(FontAwesome.Icon.faw_cog);
        settingsIcon.color(Color.BLACK);
        settingsIcon.actionBar();
        settings.setIcon(settingsIcon);
        MenuItem tanpura = menu.add(Menu.NONE, 3, Menu.NONE, "Tanpura Settings");
        tanpura.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Id 1 and any other id go straight to the default handling.
        if (item.getItemId() != 1) {
            if (item.getItemId() == 2) {
                // Set before leaving so onPause does not stop playback on the way to settings;
                // onResume clears it.
                settingsOpened = true;
                if (DeviceUtils.isPremium(context)) {
                    if(player != null) {
                        // Premium users get a pause: the playing flag is cleared, both engine
                        // streams paused, the button redrawn and the notification removed, the
                        // same steps as pausing in onPlay.
                        player.playing = false;
                        MusicEngine.INSTANCE.pausePlayTanpura();
                        MusicEngine.INSTANCE.pausePlay();
                        ((PlayerActivity) player.listener).updatePlayerUi();
                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel(111);
                        }
                    }
                } else {
                    // Other users get a full stop.
                    stopPlayback();
                }
                startActivity(new Intent(context, SettingsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (item.getItemId() == 3) {
                TanpuraDialog dlg = tanpuraDialog;
                // Reuses the dialog made in onCreate, showing it only when it is not already
                // visible.
                if (!dlg.dialog.isShowing()) {
                    dlg.dialog.show();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep-screen-on defaults to true when the value was never saved; the settings page shows
        // the same 'AwakeSettings' key.
        if (context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                .getBoolean("AwakeSettings", true)) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // The intent must carry a 'song' extra; without it song is null and the next line throws.
        song = (Song) getIntent().getParcelableExtra("song");

        // Without audio the controls are hidden and no player is built below, which is why most
        // methods check player for null.
        if (!song.hasAudio()) {
            findViewById(R.id.player_controls).setVisibility(View.GONE);
        }
        MyViewPager viewPager = (MyViewPager) findViewById(R.id.content_lyrics_viewPager);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Each tab gets its own argument bundle holding the same song, and its title is added at
        // the same position.
        Fragment lyricsTab = new LyricsTab();
        Bundle lyricsArgs = new Bundle();
        lyricsArgs.putParcelable("song", song);
        lyricsTab.setArguments(lyricsArgs);
        pagerAdapter.fragments.add(lyricsTab);
        pagerAdapter.titles.add("Lyrics");

        Fragment notationTab = new NotationTab();
        Bundle notationArgs = new Bundle();
        notationArgs.putParcelable("song", song);
        notationTab.setArguments(notationArgs);
        pagerAdapter.fragments.add(notationTab);
        pagerAdapter.titles.add("Notation");

        Fragment infoTab = new InfoTab();
        Bundle infoArgs = new Bundle();
        infoArgs.putParcelable("song", song);
        infoTab.setArguments(infoArgs);
        pagerAdapter.fragments.add(infoTab);
        pagerAdapter.titles.add("Info");

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new NoOpPagerListener());

        playButton = (ImageButton) findViewById(R.id.playButton);
        stopButton = (ImageButton) findViewById(R.id.stopButton);
        tempoButton = (Button) findViewById(R.id.tempoButton);
        pitchButton = (Button) findViewById(R.id.pitchButton);
        seekBar = (AppCompatSeekBar) findViewById(R.id.seekBar);
        extraButton = (Button) findViewById(R.id.extra_button);
        instrumentButton = (Button) findViewById(R.id.instrumentButton);

        IconicsDrawable stopIcon = new IconicsDrawable(context);
        stopIcon.icon(FontAwesome.Icon.faw_stop);
        stopIcon.color(Color.BLACK);
        stopIcon.sizeDp(15);
        stopButton.setImageDrawable(stopIcon);

        // Only premium users get a separate stop button; for others the play button stops.
        if (!DeviceUtils.isPremium(context)) {
            stopButton.setVisibility(View.GONE);
        }
        IconicsDrawable tempoIcon = new IconicsDrawable(context);
        tempoIcon.icon(FontAwesome.Icon.faw_tachometer_alt);
        tempoIcon.color(Color.WHITE);
        tempoIcon.sizeDp(20);
        ActivityContext.setButtonIcon(
                tempoButton,
                3,
                tempoIcon
        );
        IconicsDrawable pitchIcon = new IconicsDrawable(context);
        pitchIcon.icon(FontAwesome.Icon.faw_sort);
        pitchIcon.color(Color.WHITE);
        pitchIcon.sizeDp(16);
        ActivityContext.setButtonIcon(
                pitchButton,
                5,
                pitchIcon
        );

        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        playButton.setOnClickListener(new PlayOnClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));
        tempoButton.setOnClickListener(new TempoClickListener(this));
        pitchButton.setOnClickListener(new PitchShiftClickListener(this));
        instrumentButton.setOnClickListener(new InstrumentPickerClickListener(this));
        extraButton.setOnClickListener(new TanpuraPickerClickListener(this));

        // Starts from the tempo saved for this song and the song's own tempo.
        tempoDialog = new TempoDialog(context,
                DeviceUtils.getTempo(context, song.getId()),
                song.getTempo(),
                new TempoChangeListener(this));

        // Starts from saved 'TanpuraTempo' (default 80) and 'TanpuraVolume' (default 20), the same
        // keys and defaults the player reads below.
        tanpuraDialog = new TanpuraDialog(context,
                context.getSharedPreferences(
                        context.getPackageName(),
                        MODE_PRIVATE)
                        .getInt("TanpuraTempo", 80),
                context.getSharedPreferences(
                        context.getPackageName(),
                        MODE_PRIVATE)
                        .getInt("TanpuraVolume", 20),
                new TanpuraSliderListener(this));
        if (song.hasAudio()) {
            // Saved settings feed the player: pitch index defaults to 3, instrument to 0, and
            // tanpura tempo becomes a rate relative to 80, so 80 gives 1.0 and 120 gives 1.5.
            player = new SargamPlayer(
                    context,
                    song,
                    DeviceUtils.getTempo(context, song.getId()),
                    context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                            .getInt("PitchIndex", 3),
                    context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                            .getInt("InstrumentIndex", 0),
                    context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                            .getInt("TanpuraTempo", 80) / 80.0F,
                    context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                            .getInt("TanpuraVolume", 20),
                    this);
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Registers this activity for focus changes, so onAudioFocusChange hears later
                // losses; onDestroy abandons the focus.
                audioManager.requestAudioFocus(this,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            }

            // Start the music engine with the device's output sample rate and buffer size
            String sampleRate;
            String framesPerBuffer;
            if (audioManager != null) {
                sampleRate = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
                framesPerBuffer = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            } else {
                sampleRate = null;
                framesPerBuffer = null;
            }
            // Missing properties fall back to 44100 Hz and 512 frames per buffer.
            long[] engineSettings = {
                    Integer.parseInt(sampleRate == null ? "44100" : sampleRate),
                    Integer.parseInt(framesPerBuffer == null ? "512" : framesPerBuffer)};
            // An engine that is still created is destroyed first, so init runs on a fresh engine
            // before the player is prepared and given its tanpura.
            if (MusicEngine.INSTANCE.isCreated()) {
                MusicEngine.INSTANCE.destroy();
            }
            MusicEngine.INSTANCE.init(engineSettings);
            player.initialized = true;

            // The player is reached through its listener cast to PlayerActivity; the saved
            // 'Tanpura' index defaults to 0.
            PlayerActivity listener = (PlayerActivity) player.listener;
            listener.player.prepare();
            listener.player.setTanpura(listener.context
                    .getSharedPreferences(listener.context.getPackageName(), MODE_PRIVATE)
                    .getInt("Tanpura", 0));
            listener.updatePlayerUi();
        }

        final TextView title = (TextView) findViewById(R.id.titleText);
        title.setText(song.getName());
        final TextView subtitle = (TextView) findViewById(R.id.subTitleText);
        subtitle.setText(song.getRaag());
        // Runs for songs without audio too, so the tempo button still shows a value.
        updatePlayerUi();

        // Log the song selected by the user
        logEvent("song-selected",
                song.getName() + (song.hasAudio() ? " (A)" : ""));

        if (!DeviceUtils.isPremium(context)) {
            AdManager adManager = AdManager.DEFAULT;
            // The counter alternates: from 1 it rises to 2 and loads an ad; on the next song 2 is
            // even, so it resets to 1 and shows the loaded ad, giving at most one interstitial
            // every second song opened.
            if (adManager.interstitialCounter % 2 == 0) {
                adManager.interstitialCounter = 1;
                // Skipped when interstitialAd is still null.
                if (adManager.interstitialAd != null) {
                    adManager.interstitialAd.show(this);
                }
            } else {
                adManager.interstitialCounter++;
                if (adManager.interstitialCounter == 2) try {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(this, adManager.interstitialAdUnitId,
                            new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback(adManager));
                } catch (Exception e) {
                    // A failed load start is only printed; the counter has already advanced.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Updates the player UI. Depending on it is currently playing or not
     */
    public final void updatePlayerUi() {
        if (player != null) {
            // Premium users see a pause icon while playing and others a stop icon, matching what
            // onPlay does for each.
            FontAwesome.Icon icon = DeviceUtils.isPremium(context) ? FontAwesome.Icon.faw_pause : FontAwesome.Icon.faw_stop;
            if (player.playing) {
                playButton.setSelected(true);
                IconicsDrawable playingIcon = new IconicsDrawable(context);
                playingIcon.icon(icon);
                playingIcon.color(Color.WHITE);
                playingIcon.sizeDp(15);
                playButton.setImageDrawable(playingIcon);
            } else {
                playButton.setSelected(false);
                IconicsDrawable playIcon = new IconicsDrawable(context);
                playIcon.icon(FontAwesome.Icon.faw_play);
                playIcon.color(Color.BLACK);
                playIcon.sizeDp(15);
                playButton.setImageDrawable(playIcon);
            }
            // pitchIndex and tanpuraIndex must be in range of their name arrays or this throws.
            pitchButton.setText(player.pitchNames[player.pitchIndex]);
            extraButton.setText(SargamPlayer.swaraNames[player.tanpuraIndex]);
        }
        // Shown tempo is the saved per-song factor times the song tempo, truncated: 1.25 × 80
        // gives 100; with no saved factor the song tempo itself shows.
        int currentTempo = (int) (context
                .getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                .getFloat("DisplayTempo" + song.getId(), 1.f) *
                song.getTempo());
        tempoButton.setText("" + currentTempo);
    }

    /**
     * Pauses the banner ad and, for non-premium users, stops the player
     * unless the settings page was opened
     */
    @Override
    public final void onPause() {
        // The banner is paused and detached here so onResume can attach it again.
        if (!DeviceUtils.isPremium(context)) {
            AdManager adManager = AdManager.DEFAULT;
            LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
            if (adManager.bannerView != null) {
                adManager.bannerView.pause();
                adManager.detachBanner(layout);
            }
        }
        // Non-premium playback ends when the screen is left, except on the way to settings;
        // premium playback keeps going.
        if (!settingsOpened && !DeviceUtils.isPremium(context)) {
            stopPlayback();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!DeviceUtils.isPremium(context)) {
            AdManager.DEFAULT.attachBanner(findViewById(R.id.adLayout));
        }
        // Cleared on return so a later pause stops playback again for non-premium users.
        settingsOpened = false;
        if (pianoView != null) {
            // Applied again because the piano setting may have been changed on the settings page.
            pianoView.setVisibility(DeviceUtils.isPianoEnabled(context) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // The engine is released before the default back handling runs.
        releaseEngine();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        releaseEngine();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Gives up the focus requested in onCreate.
            audioManager.abandonAudioFocus(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus-loss codes are negative, so any loss, short or permanent, stops the song; gains do
        // nothing.
        if (focusChange <= 0 && player != null) {
            player.stopPlayback();
        }
    }

    /**
     * Called when the play button is clicked. Starts or pauses the player
     *
     * @param v The view
     */
    public void onPlay(View v) {
        if (player == null) return;
        // A playing song is paused for premium users and stopped for others, the same split as the
        // settings menu item.
        if (player.playing) {
            if (DeviceUtils.isPremium(context)) {
                if(player != null) {
                    player.playing = false;
                    MusicEngine.INSTANCE.pausePlayTanpura();
                    MusicEngine.INSTANCE.pausePlay();
                    ((PlayerActivity) player.listener).updatePlayerUi();
                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.cancel(111);
                    }
                }
            } else {
                stopPlayback();
            }
        } else {
            CharSequence text = "Playing " + song.getName();
            {
                // The notification goes up before playback starts; stopPlayback and the pause
                // paths cancel it by this same id.
                int notifyID = 111;
                String channelID = "songPlaying";
                CharSequence name = "Now Playing";
                String description = "Shows currently playing song";
                Intent notificationIntent = new Intent(context, PlayerActivity.class);
                // These flags make a tap on the notification reuse the existing player screen
                // instead of starting another.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
                } else {
                    // Android 12 and above require an explicit mutability flag
                    pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
                }
                final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelID);
                notificationBuilder.mNotification.icon = R.drawable.ic_launcher_transparent_72dp;
                notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(text);
                notificationBuilder.mNotification.when = System.currentTimeMillis();
                notificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(getString(R.string.app_name));
                notificationBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(text);
                notificationBuilder.mContentIntent = pendingIntent;
                notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                // Both the notification and its channel are set to play no sound.
                notificationBuilder.setSound(null);
                notificationBuilder.mColor = ContextCompat.getColor(context, R.color.colorPrimary);
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // Channels exist from Android 8 on; creating the same channel again on each
                    // play leaves the existing one in place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        NotificationChannel channel = new NotificationChannel(channelID, name, importance);
                        channel.setDescription(description);
                        channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(notifyID, notificationBuilder.build());
                }
            }
            player.startPlayback();
        }
    }

    /**
     * Shows the tempo dialog
     *
     * @param v The view
     */
    public void onTempo(View v) {
        final TempoDialog dlg = tempoDialog;
        // Reuses the dialog made in onCreate, showing it only when it is not already visible.
        if (!dlg.dialog.isShowing()) {
            dlg.dialog.show();
        }
    }

    /**
     * Shows a dialog to choose the pitch the song is transposed to
     *
     * @param v The view
     */
    public void onPitchShift(View v) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(PlayerActivity.this.context);
        dialogBuilder.title = "Transpose";
        // Needs a player, since the pitch names come from it.
        dialogBuilder.items(player.pitchNames);
        int currentPitchIndex = PlayerActivity.this.context
                .getSharedPreferences(PlayerActivity.this.context.getPackageName(), MODE_PRIVATE)
                .getInt("PitchIndex", 3);
        TransposeChoiceCallback choiceCallback = new TransposeChoiceCallback();
        // Preselects the saved 'PitchIndex', defaulting to 3 as the player does in onCreate.
        dialogBuilder.selectedIndex = currentPitchIndex;
        dialogBuilder.listCallbackSingleChoice = choiceCallback;
        MaterialDialog.Builder builder = dialogBuilder.negativeText(android.R.string.cancel);
        builder.positiveText = "Choose";
        builder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(final MaterialDialog dialog) {
                // Stays -1 if the shown dialog has no single-choice callback; otherwise it takes
                // the selected index.
                int pitch = -1;
                MaterialDialog.Builder shownBuilder = dialog.builder;
                if (shownBuilder.listCallbackSingleChoice != null) {
                    pitch = shownBuilder.selectedIndex;
                }
                try {
                    // A transpose the player cannot apply throws IllegalStateException and is
                    // reported as a message instead.
                    player.setPitch(pitch);
                } catch (IllegalStateException e) {
                    PlayerActivity.this.showMessage("Unable to transpose!");
                }
            }
        };
        builder.show();
    }
}
