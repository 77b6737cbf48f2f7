/*
 * Checks the POST_NOTIFICATIONS request MainActivity makes at launch. Without a rationale it
 * requests the permission at once with code 300, and a denial shows a toast with the message. With
 * a rationale it first shows a dialog with the same message, and its GRANT button then makes the
 * request with code 300. Each test stores a token from the song service before launch.
 */
package com.evderio.bandishplus;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import songservice.SongService;
import testsupport.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// Robolectric runs SDK 35 here, so the SDK 33+ branch is taken
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {

    private static final String[] NOTIFICATIONS = {"android.permission.POST_NOTIFICATIONS"};
    private static final String MESSAGE = "Allow notifications to see what is playing.";

    @BeforeClass
    public static void startService() throws Exception {
        Service.start();
    }

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // The token is stored before each launch, so MainActivity opens signed in.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("Token", SongService.issueToken()).commit();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void asksForNotificationsAndARefusalShowsTheMessage() {
        MainActivity main = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(300, request.requestCode);
        assertArrayEquals(NOTIFICATIONS, request.requestedPermissions);

        // A denied result for code 300 shows the explanation as a toast.
        main.onRequestPermissionsResult(300, NOTIFICATIONS, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MESSAGE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withARationaleTheMessageIsShownAndGrantAsks() {
        // The rationale flag must be set before launch, since the choice between dialog and
        // request is made while the activity starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(NOTIFICATIONS[0], true);
        MainActivity main = launch();
        assertNull(shadowOf(main).getLastRequestedPermission());

        Dialog message = null;
        // Several dialogs may be shown, so the last one with a positive button is taken.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(android.R.id.button1) != null) {
                message = dialog;
            }
        }
        assertEquals(MESSAGE, ((TextView) message.findViewById(android.R.id.message)).getText().toString());
        Button grant = message.findViewById(android.R.id.button1);
        assertEquals("GRANT", grant.getText().toString());
        grant.performClick();
        // Pressing GRANT asks with the same request code 300 as the direct path.
        assertEquals(300, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
