/*
 * Tests LoginActivity's sign-in and the actions passed to it in the "action" extra. Sign-in goes
 * through the sign-in hub activity for result code 100; on success it stores "Token" and "Profile"
 * and starts MainActivity, and on Back it shows a toast and stores nothing. "unauthorized" clears
 * preferences, signs out and toasts the message; "logout" signs out; "update" shows a dialog whose
 * button opens the app's market page and finishes the screen. Sign-out is detected from a log line
 * written by the sign-in client.
 */
package com.evderio.bandishplus;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Service;

import static com.evderio.bandishplus.MainActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void service() throws Exception {
        Service.start();
    }

    /**
     * The same preferences file the app uses, named after the package, opened with mode 0
     * (MODE_PRIVATE).
     */
    static SharedPreferences prefs(LoginActivity login) {
        return login.getSharedPreferences(login.getPackageName(), 0);
    }

    /**
     * A null action launches with no extras; the message is only attached together with an action.
     */
    static LoginActivity open(String action, String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (action != null) {
            intent.putExtra("action", action).putExtra("message", message);
        }
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Taps the sign-in button and answers on the stand-in sign-in screen, with Continue or with Back. */
    static void signIn(LoginActivity login, boolean proceed) {
        // The click starts the sign-in activity for a result with request code 100.
        login.findViewById(R.id.btn_sign_in).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // The sign-in activity is built from the intent LoginActivity started, so it sees the same
        // sign-in options.
        SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        if (proceed) {
            ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        } else {
            screen.onBackPressed();
        }
        // Hands the sign-in screen's result back to LoginActivity, which runs its
        // onActivityResult.
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void signInStoresTokenAndProfileAndOpensMain() throws Exception {
        LoginActivity login = open(null, null);
        signIn(login, true);
        // The token arrives through a service call, so the looper is polled until it is saved.
        waitFor(() -> prefs(login).getString("Token", null) != null);
        // Profile is stored as a JSON string; only the first_name field is checked.
        assertTrue(prefs(login).getString("Profile", "").contains("\"first_name\":\"Test\""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledSignInShowsItsCode() throws Exception {
        LoginActivity login = open(null, null);
        signIn(login, false);
        // Back on the sign-in screen produces this failure toast and saves no token.
        assertEquals("signInResult:failed code=12501", ShadowToast.getTextOfLatestToast());
        assertNull(prefs(login).getString("Token", null));
    }

    @Test
    public void unauthorizedSignsOutClearsPreferencesAndShowsTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // A token is written before launch, so its absence afterwards proves the unauthorized path
        // cleared it.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("Token", "old").commit();
        LoginActivity login = open("unauthorized", "Session expired. Please login again");
        assertNull(prefs(login).getString("Token", null));
        assertEquals("Session expired. Please login again", ShadowToast.getTextOfLatestToast());
        assertTrue(signedOut());
    }

    @Test
    public void logoutSignsOut() {
        open("logout", null);
        assertTrue(signedOut());
    }

    /** The sign-in client logs its sign-out (it keeps no account to check). */
    public static boolean signedOut() {
        // Looks for an exact "Signing out" message under the sign-in client's log tag.
        return ShadowLog.getLogsForTag("GoogleSignInCommon").stream().anyMatch(log -> log.msg.equals("Signing out"));
    }

    @Test
    public void updateShowsDialogWhoseButtonOpensThePlayStorePage() {
        LoginActivity login = open("update", "A new update is available. Please update the app to continue");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update", ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        assertEquals("A new update is available. Please update the app to continue",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button.
        dialog.findViewById(android.R.id.button1).performClick();
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent views the market details URI built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + login.getPackageName()), store.getData());
        assertTrue(login.isFinishing());
    }
}
