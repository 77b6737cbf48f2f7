/*
 * Drives the filter screen that MainActivity opens for a result with request code 101. Its four
 * groups (Alphabet, Raag, Taal, Laya) come from the test song service and are cached in shared
 * preferences, so a later open shows the cache at once and the service only refreshes it. Choosing
 * a value checks its radio button and shows it as the group's subtitle. Apply returns only the
 * chosen values as extras, Back returns cancelled and Reset returns OK without values. The helpers
 * read rows from the two RecyclerViews and feed the filter's result back into MainActivity, so the
 * list's label shows the effect end to end.
 */
package com.evderio.bandishplus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sound.DeviceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Service;

import static com.evderio.bandishplus.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @BeforeClass
    public static void service() throws Exception {
        Service.start();
    }

    /**
     * The left list with one row per group, in order Alphabet, Raag, Taal, Laya.
     */
    static RecyclerView groups(FilterActivity filter) {
        return filter.findViewById(R.id.rvFilterOptions);
    }

    /**
     * The values of whichever group was clicked last.
     */
    static RecyclerView items(FilterActivity filter) {
        return filter.findViewById(R.id.rvFilterSelectedOptions);
    }

    /**
     * row is an index among the attached child views, so it only reaches rows currently laid out.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The subtitle holds the group's chosen value and stays hidden while none is chosen.
     */
    static View subtitle(FilterActivity filter, int group) {
        return groups(filter).getChildAt(group).findViewById(R.id.group_subtitle);
    }

    /** Opens the filter screen from MainActivity's filter button, as MainActivity asks for it. */
    static ShadowActivity.IntentForResult openFilter(MainActivity main) {
        // MainActivity starts the screen for a result; the asserted request code is the same one
        // passed to onActivityResult by hand in a later test.
        main.filterButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
        return started;
    }

    static FilterActivity build(Intent intent) throws Exception {
        // setup runs create, start and resume, and the group rows then appear only after the lists
        // load, so the looper is polled until all four rows exist.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        waitFor(() -> groups(filter).getChildCount() == 4);
        return filter;
    }

    static void answer(MainActivity main, ShadowActivity.IntentForResult started, FilterActivity filter) {
        // Apply, Back and Reset each finish the screen; the finished screen's code and intent are
        // delivered to main as its onActivityResult.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void groupsComeFromTheServiceAndAreCachedForTheNextOpen() throws Exception {
        // The overload taking a token does not wait for the song list, so the filter can open
        // before the first page lands.
        MainActivity main = openMain(songservice.SongService.issueToken());
        FilterActivity first = build(openFilter(main).intent);
        String[] titles = {"Alphabet", "Raag", "Taal", "Laya"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(groups(first), i, R.id.group_title));
        }
        // The service's raag list is saved under "Raags": nine entries, first "Bageshri".
        assertEquals("Bageshri", DeviceUtils.loadStringList(first, "Raags").get(0));
        assertEquals(9, DeviceUtils.loadStringList(first, "Raags").size());

        // Next time the cached lists show at once; the service's answer only refreshes the cache
        main.getSharedPreferences(main.getPackageName(), 0).edit().putString("Raags", "[\"Cached\"]").commit();
        // Only create is run, with no waiting, so any groups present come from the cache written
        // just above.
        FilterActivity second = Robolectric.buildActivity(FilterActivity.class, openFilter(main).intent).create().get();
        assertEquals(4, second.filterGroups.size());
        // Group index 1 is Raag, and its first value is the single cached entry.
        assertEquals("Cached", second.filterGroups.get(1).getValueList().get(0).getTitle());
        // The service answer rewrites the cache to its nine entries.
        waitFor(() -> DeviceUtils.loadStringList(second, "Raags").size() == 9);
        // Lets late callbacks land so the next check proves the refresh added no groups on top of
        // the cached four.
        settle();
        assertEquals(4, second.filterGroups.size());
    }

    @Test
    public void chosenRaagIsMarkedShownAsSubtitleAndAppliedToMain() throws Exception {
        MainActivity main = openMain();
        ShadowActivity.IntentForResult started = openFilter(main);
        FilterActivity filter = build(started.intent);
        // No raag chosen yet, so its subtitle is hidden.
        assertEquals(View.GONE, subtitle(filter, 1).getVisibility());

        // Clicking the Raag row fills the right list with its nine values.
        groups(filter).getChildAt(1).performClick();
        assertEquals(9, items(filter).getChildCount());
        assertEquals("Desh", text(items(filter), 5, R.id.radio_title));
        // Values are single choice: checking row 5 leaves row 0 unchecked.
        items(filter).getChildAt(5).performClick();
        assertTrue(((RadioButton) items(filter).getChildAt(5).findViewById(R.id.radio_button)).isChecked());
        assertFalse(((RadioButton) items(filter).getChildAt(0).findViewById(R.id.radio_button)).isChecked());
        assertEquals(View.VISIBLE, subtitle(filter, 1).getVisibility());
        assertEquals("Desh", text(groups(filter), 1, R.id.group_subtitle));

        filter.findViewById(R.id.btnApply).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Only the chosen group is sent; the other three extras are absent and read as null.
        assertEquals("Desh", result.getStringExtra("selectedRaag"));
        assertNull(result.getStringExtra("selectedAlphabet"));
        assertNull(result.getStringExtra("selectedTaal"));
        assertNull(result.getStringExtra("selectedLaya"));
        answer(main, started, filter);
        // Main rebuilds the list from the returned raag, and its label names the filter.
        waitForList(main, "Found 2 songs having raag 'Desh'");
        assertEquals("Calm River", title(main, 0));
        assertEquals("Monsoon Clouds", title(main, 1));
    }

    @Test
    public void filterShowsTheCurrentSelectionBackKeepsItAndResetClearsIt() throws Exception {
        MainActivity main = openMain();
        // Delivers a result directly, setting two filters without opening the screen, so the next
        // open must show them.
        main.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("selectedRaag", "Desh").putExtra("selectedLaya", "Drut"));
        waitForList(main, "Found 1 song having raag 'Desh' having laya 'Drut'");

        ShadowActivity.IntentForResult started = openFilter(main);
        FilterActivity filter = build(started.intent);
        // Groups 1 and 3 are Raag and Laya, preloaded from main's current selection.
        assertEquals("Desh", text(groups(filter), 1, R.id.group_subtitle));
        assertEquals("Drut", text(groups(filter), 3, R.id.group_subtitle));
        // Back returns RESULT_CANCELED, after which main keeps both filters.
        filter.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        answer(main, started, filter);
        // Waits for anything in flight before checking the label did not change.
        settle();
        assertEquals("Found 1 song having raag 'Desh' having laya 'Drut'", label(main));

        started = openFilter(main);
        filter = build(started.intent);
        // Reset returns RESULT_OK, and main clears its selection and reloads all twelve songs.
        filter.findViewById(R.id.btnReset).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        answer(main, started, filter);
        waitForList(main, "Found 12 songs");
        assertNull(main.selectedRaag);
        assertNull(main.selectedLaya);
    }
}
