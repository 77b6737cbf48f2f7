/*
 * Starts the song service with argument 0, puts its base URL in the api.base.url system property,
 * then builds SplashActivity through its startup lifecycle and prints its visible texts and
 * buttons. The paused main looper is then moved forward in 100 ms steps until the activity
 * finishes or 30 steps (3 s of looper time) pass, and each newly showing dialog is printed once.
 * Last, the latest dialog's positive button, if any, is clicked, and whether the activity is
 * finishing is printed.
 */
package launch;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evderio.bandishplus.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import songservice.SongService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as its users do, from the launcher activity, against the song-service
 * stand-in, and prints each screen and dialog as it appears. Not part of the test run; the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Dialogs already printed, so that each dialog is printed only the first time it is seen
     * showing.
     */
    private final List<Dialog> printed = new ArrayList<>();

    @Test
    public void start() throws Exception {
        SongService.start(0);
        // Set before the activity is built, so code reading the property during startup already
        // sees the service's address.
        System.setProperty("api.base.url", SongService.baseUrl());
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            printScreen(activity);
            for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
                // Runs the tasks that fall due as the looper clock moves 100 ms forward.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                printDialogs();
            }
            Dialog last = ShadowDialog.getLatestDialog();
            // android.R.id.button1 is an AlertDialog's positive button; a dialog without that view
            // gives null and nothing is clicked.
            Button ok = last == null ? null : last.findViewById(android.R.id.button1);
            if (ok != null) {
                System.out.println("[tap] " + ok.getText());
                ok.performClick();
                // Runs the work posted by the click, such as a finish, before the final state is
                // read.
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(activity.isFinishing() ? "[app closed]" : "[app still open]");
        } finally {
            SongService.stop();
        }
    }

    private void printScreen(Activity activity) {
        System.out.println("== Screen " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        printViews(activity.getWindow().getDecorView(), "  ");
        printDialogs();
    }

    private void printDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown list can still hold dismissed dialogs, so isShowing filters them out.
            if (dialog.isShowing() && !printed.contains(dialog)) {
                printed.add(dialog);
                System.out.println("== Dialog");
                printViews(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void printViews(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view instanceof Button ? "button" : "text";
            System.out.println(indent + kind + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed down unchanged, so every text prints at one level in
                // depth-first order.
                printViews(group.getChildAt(i), indent);
            }
        }
    }
}
