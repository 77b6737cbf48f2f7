// Stand-in for the Android-Rate library's AppRate (AAR-only library): when the rate dialog is due.
package ba;

import android.content.Context;

public final class a_2 {
    // The shared instance, made by its first user
    public static volatile a_2 g;

    public final Context a;
    // Texts and buttons of the dialog
    public final e_2 b = new e_2();
    // Days after installation before the dialog shows
    public int c = 10;
    // Launches before the dialog shows
    public int d = 10;
    // Days to wait after "later"
    public int e = 1;
    // Shows the dialog on every launch (testing)
    public boolean f;

    public a_2(Context context) {
        a = context.getApplicationContext();
    }
}
