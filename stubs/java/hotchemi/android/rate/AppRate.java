// Stand-in for the Android-Rate library's AppRate (AAR-only library): when the rate dialog is due.
package hotchemi.android.rate;

import android.content.Context;

public final class AppRate {
    // The shared instance, made by its first user
    public static volatile AppRate singleton;

    public final Context context;
    // Texts and buttons of the dialog
    public final DialogOptions options = new DialogOptions();
    // Days after installation before the dialog shows
    public int installDate = 10;
    // Launches before the dialog shows
    public int launchTimes = 10;
    // Days to wait after "later"
    public int remindInterval = 1;
    // Shows the dialog on every launch (testing)
    public boolean isDebug;

    public AppRate(Context context) {
        this.context = context.getApplicationContext();
    }
}
