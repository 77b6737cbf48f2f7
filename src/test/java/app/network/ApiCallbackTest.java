/*
 * Starts the app against a local test service and checks how API errors are handled. An unknown
 * token and an outdated app each restart LoginActivity as a new cleared task, with an action and a
 * message. Other errors keep the user on the login screen, and a network failure shows a toast.
 */
package app.network;

import android.content.Intent;

import app.sound.GoogleSignInHelper;

import com.evderio.bandishplus.LoginActivity;
import com.evderio.bandishplus.LoginActivityTest;
import com.evderio.bandishplus.MainActivity;

import java.net.URI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import songservice.SongService;
import testsupport.Service;

import static com.evderio.bandishplus.MainActivityTest.openMain;
import static com.evderio.bandishplus.MainActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    @BeforeClass
    public static void service() throws Exception {
        // Starts the shared test service once for all tests in this class.
        Service.start();
    }

    /**
     * Polls until MainActivity starts another activity, then requires it to be LoginActivity with
     * exactly the NEW_TASK and CLEAR_TASK flags and no others.
     */
    static Intent nextStarted(MainActivity main) throws Exception {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda store the intent it finds.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next[0].getFlags());
        return next[0];
    }

    @Test
    public void unknownTokenSendsToLoginAsUnauthorized() throws Exception {
        // A token that the service does not recognise has to end in the "unauthorized" action.
        Intent login = nextStarted(openMain("no-such-token"));
        assertEquals("unauthorized", login.getStringExtra("action"));
        assertEquals("Session expired. Please login again", login.getStringExtra("message"));
    }

    @Test
    public void outdatedAppSendsToLoginForUpdate() throws Exception {
        // minVersion is static and shared by all tests, so it is restored in finally. The value
        // 999 is above the app's version, which triggers the update path.
        String min = SongService.minVersion;
        SongService.minVersion = "999";
        try {
            Intent login = nextStarted(openMain(SongService.issueToken()));
            assertEquals("update", login.getStringExtra("action"));
            assertEquals("A new update is available. Please update the app to continue", login.getStringExtra("message"));
        } finally {
            SongService.minVersion = min;
        }
    }

    @Test
    public void otherErrorsStayAndANetworkFailureShowsItsToast() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The service refuses an empty auth code with a 400 that is not "Client...": LoginCallback signs out
        GoogleSignInHelper.instance.callback.onSignIn("");
        waitFor(LoginActivityTest::signedOut);
        // Neither a navigation nor a toast may happen for this kind of error.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Clears any log output left over from the first half of the test.
        ShadowLog.clear();
        // The port is saved so the service restarts on the same address and later tests can still
        // reach it.
        int port = URI.create(SongService.baseUrl()).getPort();
        // With the service stopped, the next sign-in fails at the network level rather than with
        // an HTTP error.
        SongService.stop();
        try {
            GoogleSignInHelper.instance.callback.onSignIn("auth-code");
            waitFor(LoginActivityTest::signedOut);
        } finally {
            SongService.start(port);
        }
        // The network failure only shows this toast; the user stays on the login screen.
        assertEquals("Please make sure you have an active internet connection and try again.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
