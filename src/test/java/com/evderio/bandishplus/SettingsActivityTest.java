/*
 * Checks SettingsActivity's profile header, its list of rows, and what clicking each row saves or
 * opens. Before each test a profile is saved as a JSON string; the test expects the placeholder
 * logo to stay in the header in place of the avatar address's image. Rows are reached by their
 * position in the RecyclerView. click() returns the intent a row started, or null when it started
 * none.
 */
package com.evderio.bandishplus;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import songservice.SongService;
import testsupport.Service;
import ui.adapter.SettingsAdapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SharedPreferences prefs;

    @BeforeClass
    public static void startService() throws Exception {
        // Started once for the class; the logout test signs out through it.
        Service.start();
    }

    @Before
    public void saveProfile() {
        Application app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        prefs.edit().putString("Profile", "{\"first_name\":\"Asha\",\"last_name\":\"Rao\",\"email\":\"asha@mail.example\","
                + "\"avatar\":\"http://127.0.0.1:1/avatar.png\"}").commit();
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static View row(SettingsActivity settings, int index) {
        // getChildAt indexes the attached rows; the tests reach rows 0 to 9, so all ten are laid
        // out.
        return ((RecyclerView) settings.findViewById(R.id.settingsRecyclerView)).getChildAt(index);
    }

    private static Intent click(SettingsActivity settings, int index) {
        row(settings, index).performClick();
        // getNextStartedActivity consumes the intent, so each click sees only what that click
        // started.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void showsProfileWithAvatarPlaceholderAndVersion() {
        SettingsActivity settings = open();
        assertEquals("Asha Rao", ((TextView) settings.findViewById(R.id.nameText)).getText().toString());
        assertEquals("asha@mail.example", ((TextView) settings.findViewById(R.id.emailText)).getText().toString());
        ImageView avatar = settings.findViewById(R.id.profilePic);
        assertEquals(R.drawable.default_applogo, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("Version: 1.0",
                ((TextView) row(settings, 9).findViewById(R.id.settings_value)).getText().toString());
    }

    @Test
    public void opensWithNoSavedProfile() {
        prefs.edit().remove("Profile").commit();
        // With no saved profile the screen still opens, and the name is empty.
        assertEquals("", ((TextView) open().findViewById(R.id.nameText)).getText().toString());
    }

    @Test
    public void aRowBoundAgainShowsOnlyWhatItsNewItemHas() {
        SettingsActivity settings = open();
        // A new adapter bound twice to one holder, as a recycled row would be.
        SettingsAdapter adapter = new SettingsAdapter(settings.settingItems);
        SettingsAdapter.SettingsViewHolder row = (SettingsAdapter.SettingsViewHolder)
                adapter.onCreateViewHolder(settings.findViewById(R.id.settingsRecyclerView));
        adapter.onBindViewHolder(row, 0); // title, value, extra and checkbox
        adapter.onBindViewHolder(row, 9); // the version: value alone
        // Binding the version row after row 0 must hide the views that row 0 had shown.
        assertEquals(View.GONE, row.titleView.getVisibility());
        assertEquals(View.VISIBLE, row.valueView.getVisibility());
        assertEquals(View.GONE, row.subtitleView.getVisibility());
        assertEquals(View.GONE, row.checkBox.getVisibility());
    }

    @Test
    public void toggleRowsSaveTheirSettingAndPageRowsOpenTheirPages() {
        SettingsActivity settings = open();
        // Rows 0 and 1 are toggles that start no page; one click each turns AwakeSettings and
        // PianoSettings off, and a second click on row 1 turns it back on.
        assertNull(click(settings, 0));
        assertNull(click(settings, 1));
        assertFalse(prefs.getBoolean("AwakeSettings", true));
        assertFalse(prefs.getBoolean("PianoSettings", true));
        click(settings, 1);
        assertTrue(prefs.getBoolean("PianoSettings", false));

        // The expected addresses for rows 2 to 7. Row 3, mail, is null here because it opens a
        // chooser, which its own test checks.
        String[] pages = {"https://studio.example/support#music-app", null, "market://details?id=com.evderio.bandishplus",
                "fb://page/000000000000000", "https://studio.example/policy/privacy/music-app/",
                "market://search?q=pub:Example Studio"};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                Intent page = click(settings, 2 + i);
                assertEquals(Intent.ACTION_VIEW, page.getAction());
                assertEquals(pages[i], page.getDataString());
            }
        }
    }

    @Test
    public void facebookFallsBackToTheWebAddressWithoutTheApp() {
        SettingsActivity settings = open();
        Uri web = Uri.parse("https://www.facebook.com/musicapp");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "browser.example.Browser";
        // Only the web address gets a handler, and checkActivities makes startActivity fail for
        // intents that nothing resolves, so row 5 must fall back to the web address.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertEquals(web, click(settings, 5).getData());
    }

    @Test
    public void mailUsComposesTheSupportMailWithItsSubject() {
        SettingsActivity settings = open();
        // Row 3 wraps the send intent in a chooser.
        Intent chooser = click(settings, 3);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject joins the app name, the version, the device and SDK level that Robolectric
        // reports, and a final 0.
        assertEquals(settings.getString(R.string.app_name) + " Android | v1.0 | robolectric (35) | 0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void logoutClearsPreferencesAndOpensLogin() throws Exception {
        // A valid token lets the logout call to the song service succeed.
        prefs.edit().putString("Token", SongService.issueToken()).commit();
        SettingsActivity settings = open();
        row(settings, 8).performClick();
        Intent next = null;
        // Logout finishes asynchronously, so this polls up to 250 times, 20 ms apart, idling the
        // looper each time, which is about five seconds.
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(settings).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getStringExtra("action"));
        // Logout clears every preference, the profile and token included.
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(settings.isFinishing());
    }
}
