/*
 * Tests MainActivity's song list against the test song service. It checks paging in pages of five
 * with more loaded when scrolled to the end, search needing two characters, pull-to-refresh
 * reloading with the current field, the notation and audio toggles, and a tap opening the player
 * with that song. It also holds the polling and lookup helpers that the other test classes import
 * statically. Service answers reach the activity as callbacks posted to the main looper, so every
 * wait runs that looper rather than sleeping alone.
 */
package com.evderio.bandishplus;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evderio.bandishplus.model.Song;

import java.time.Duration;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import songservice.SongService;
import testsupport.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void service() throws Exception {
        Service.start();
    }

    /** Runs the main looper (and its frames) until done holds for `times` checks in a row; fails after 5 s. */
    static void waitFor(int times, BooleanSupplier done) throws Exception {
        // held counts consecutive passing checks and drops to 0 on any failing one; with times 5,
        // checks true, true, false, then five trues end the loop after 8 rounds.
        int held = 0;
        for (int i = 0; i < 250 && held < times; i++) {
            // idleFor advances the looper clock by 20 ms, running due tasks and frames; the real
            // sleep after it gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            held = done.getAsBoolean() ? held + 1 : 0;
            Thread.sleep(20);
        }
        // Passes only if held reached times before the 250 rounds ran out.
        assertEquals("timed out", times, held);
    }

    /** Retrofit posts its callbacks to the main looper: waits until done holds. */
    public static void waitFor(BooleanSupplier done) throws Exception {
        waitFor(1, done);
    }

    /** Lets calls in flight land, for checks that something did not happen. */
    static void settle() throws Exception {
        // The condition always holds, so this is exactly 15 rounds of looper time and real sleep.
        waitFor(15, () -> true);
    }

    /** Waits for the label and for the list to be at rest: no page on its way (they come on their own while the end shows). */
    static void waitForList(MainActivity main, String label) throws Exception {
        // The condition must hold five times in a row, so a label seen briefly between pages
        // cannot pass; the list must also hold no null entry and have its scroll listener
        // registered.
        waitFor(5, () -> label(main).equals(label) && !main.songs.contains(null)
                && main.recyclerView.mScrollListeners.contains(main.scrollListener));
    }

    public static MainActivity openMain(String token) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token is written before the activity is built, so create reads it.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("Token", token).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static MainActivity openMain() throws Exception {
        MainActivity main = openMain(SongService.issueToken());
        // The service holds twelve songs in all, which the unfiltered label reports.
        waitForList(main, "Found 12 songs");
        return main;
    }

    static String label(MainActivity main) {
        return main.songsLabel.getText().toString();
    }

    static String title(MainActivity main, int row) {
        // row is an index among attached children, not a position in the data.
        return ((TextView) main.recyclerView.getChildAt(row).findViewById(R.id.song_title)).getText().toString();
    }

    static void search(MainActivity main, String text) {
        main.searchEditText.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor action listener as
        // the keyboard's search key would.
        main.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static String searchError(MainActivity main) {
        // The error appears as a visible TextView inside the search layout other than the field
        // itself; null means no error is shown.
        ViewGroup layout = main.searchLayout;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && !(child instanceof EditText) && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void firstPagesOnOpenAndTheRestWhenScrolledToTheEnd() throws Exception {
        MainActivity main = openMain();
        assertEquals("Amber Evening", title(main, 0));
        int shown = main.songs.size();
        // With pages of five, two loaded pages give 10 and pass; 12 would mean everything loaded
        // before any scroll.
        assertTrue("pages of 5, not all 12 before scrolling: " + shown, shown >= 5 && shown < 12 && shown % 5 == 0);
        assertEquals(shown, main.recyclerView.getChildCount());

        // Scrolling far past the content brings the end into view, and the remaining pages then
        // load on their own.
        main.recyclerView.scrollBy(0, 100000);
        waitFor(() -> main.songs.size() == 12);
        waitForList(main, "Found 12 songs");
        HashSet<String> names = new HashSet<>();
        for (Song song : main.songs) {
            names.add(song.getName());
        }
        // A set of names of size 12 shows that no page was appended twice.
        assertEquals("each page once", 12, names.size());
        assertEquals(12, main.recyclerView.getChildCount());
        assertEquals("Yellow Fields", title(main, 11));
    }

    @Test
    public void searchNeedsTwoCharactersAndPullToRefreshReloads() throws Exception {
        MainActivity main = openMain();
        search(main, "c");
        assertEquals("Please search with more than one character", searchError(main));
        // Checks that no search ran, so waits for anything in flight before reading the label.
        settle();
        assertEquals("no search for one character", "Found 12 songs", label(main));

        search(main, "calm");
        waitForList(main, "Found 1 song");
        assertNull(searchError(main));
        assertEquals(1, main.recyclerView.getChildCount());
        assertEquals("Calm River", title(main, 0));

        // The pull reloads with the field as it is now, from the first page
        main.searchEditText.setText("river");
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from y 10 to 600 over 150 ms pulls the layout down far enough to start
        // a refresh on release.
        main.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        main.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        main.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        main.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(main.swipeRefreshLayout.isRefreshing());
        waitForList(main, "Found 2 songs");
        assertFalse(main.swipeRefreshLayout.isRefreshing());
        assertEquals(2, main.recyclerView.getChildCount());
        assertEquals("Amber Evening", title(main, 0));
        assertEquals("Calm River", title(main, 1));
    }

    @Test
    public void notationAndAudioTogglesFilterTheList() throws Exception {
        MainActivity main = openMain();
        main.notationButton.performClick();
        // Notation alone leaves 10 songs and adding audio leaves 7; switching notation off while
        // audio stays on still gives 7, and with both off all 12 return.
        waitForList(main, "Found 10 songs");
        main.audioButton.performClick();
        waitForList(main, "Found 7 songs");
        assertEquals(7, main.recyclerView.getChildCount());
        main.notationButton.performClick();
        waitForList(main, "Found 7 songs");
        main.audioButton.performClick();
        waitForList(main, "Found 12 songs");
        // Both toggles must be back off after the second clicks.
        assertFalse(main.notationFilter || main.audioFilter);
    }

    @Test
    public void tapOnASongOpensThePlayerWithIt() throws Exception {
        MainActivity main = openMain();
        // Row 1 is the second song, whose parcelable is then read from the player intent's "song"
        // extra.
        main.recyclerView.getChildAt(1).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        Song song = player.getParcelableExtra("song");
        assertEquals("Awakening Dawn", song.getName());
        assertEquals("Bhairav", song.getRaag());
    }
}
