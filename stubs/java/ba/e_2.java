// Stand-in for the Android-Rate library's DialogOptions (AAR-only library): texts and buttons of the rate dialog.
package ba;

import hotchemi.android.rate.R;

public final class e_2 {
    // Shows the "later" button
    public boolean a = true;
    // The dialog can be cancelled
    public boolean b;
    // String resources: title, message, rate, later, never
    public int c = R.string.rate_dialog_title;
    public int d = R.string.rate_dialog_message;
    public int e = R.string.rate_dialog_ok;
    public int f = R.string.rate_dialog_cancel;
    public int g = R.string.rate_dialog_no;
}
