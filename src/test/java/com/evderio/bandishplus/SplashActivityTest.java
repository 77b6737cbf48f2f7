/*
 * Checks SplashActivity's two outcomes. In the test environment the Piracy Alert dialog appears,
 * and OK finishes the activity. Run directly, SplashNavigationRunnable opens Login when no Token
 * is saved and Main when one is.
 */
package com.evderio.bandishplus;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.SplashNavigationRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void outsideThePlayStoreShowsPiracyAlertAndOkClosesTheApp() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Piracy Alert!", ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        ((Button) dialog.findViewById(android.R.id.button1)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationOpensLoginWithoutTokenAndMainWithOne() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The runnable is run directly rather than waited for, so the next started activity can be
        // read at once.
        new SplashNavigationRunnable(activity).run();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK leaves nothing behind Login, so back does not return to the
        // splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // Any saved Token, even "t", is enough to go to Main.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putString("Token", "t").commit();
        new SplashNavigationRunnable(activity).run();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
