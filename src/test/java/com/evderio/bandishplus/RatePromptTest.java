/*
 * Checks the rate-this-app prompt that MainActivity shows at launch. Tests write the prompt's
 * counters straight into its own preference file, then launch MainActivity. The song service is
 * started once per class, and each test saves a fresh token so that MainActivity opens signed in.
 * launch() returns the rate dialog only if it is showing.
 */
package com.evderio.bandishplus;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import songservice.SongService;
import testsupport.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private SharedPreferences rate;

    @BeforeClass
    public static void startService() throws Exception {
        Service.start();
    }

    @Before
    public void signIn() {
        // The prompt's shared instance keeps the context of the test that made it
        hotchemi.android.rate.AppRate.singleton = null;
        Application app = RuntimeEnvironment.getApplication();
        // The token is issued by the song service started in startService.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("Token", SongService.issueToken()).commit();
        // The preference file in which the prompt keeps its launch count, install date, remind
        // time and agree flag.
        rate = app.getSharedPreferences("android_rate_pref_file", 0);
    }

    private MainActivity main;

    private AlertDialog launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert dialog may have been left over from an earlier launch, so one that is
        // not showing counts as no prompt.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void due(long installedDaysAgo, int launches) {
        // Backdates the install date by whole days plus one second, so the day threshold counts as
        // passed, and sets the launch count. The next launch() adds one to it.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - installedDaysAgo * DAY - 1000)
                .putInt("android_rate_launch_times", launches).commit();
    }

    @Test
    public void countsLaunchesAndShowsOnTheFifthThreeDaysAfterInstall() {
        // The first launch records launch 1 and sets the install date to now.
        assertNull(launch());
        assertEquals(1, rate.getInt("android_rate_launch_times", 0));
        assertTrue(System.currentTimeMillis() - rate.getLong("android_rate_install_date", 0) < DAY);

        // Three days and three launches: launch 4 is held back and launch 5 shows the prompt.
        due(3, 3);
        assertNull(launch());
        AlertDialog dialog = launch();
        assertEquals(5, rate.getInt("android_rate_launch_times", 0));
        assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void heldBackWithinThreeDaysOfInstallAndADayAfterLater() {
        due(2, 9);
        assertNull(launch());
        due(10, 9);
        // The remind interval holds the time Later was pressed; half a day ago still holds the
        // prompt back, and over a day ago lets it show.
        rate.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - DAY / 2).commit();
        assertNull(launch());
        rate.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - DAY - 1000).commit();
        assertNotNull(launch());
    }

    @Test
    public void buttonsRemindLaterNeverAskOrOpenTheStorePage() {
        due(3, 4);
        AlertDialog dialog = launch();

        // The neutral button, Later, stamps the remind time with now and leaves the agree flag
        // true.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.currentTimeMillis() - rate.getLong("android_rate_remind_interval", 0) < 5000);
        assertTrue(rate.getBoolean("android_rate_is_agree_show_dialog", true));

        dialog.show();
        // The negative button turns the agree flag off for good.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.getBoolean("android_rate_is_agree_show_dialog", true));

        rate.edit().putBoolean("android_rate_is_agree_show_dialog", true).commit();
        dialog.show();
        // The positive button also turns the flag off, and opens the app's store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.getBoolean("android_rate_is_agree_show_dialog", true));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evderio.bandishplus", store.getDataString());
    }
}
