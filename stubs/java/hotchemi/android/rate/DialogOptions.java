// Stand-in for the Android-Rate library's DialogOptions (AAR-only library): texts and buttons of the rate dialog.
package hotchemi.android.rate;

public final class DialogOptions {
    // Shows the "later" button
    public boolean showNeutralButton = true;
    // The dialog can be cancelled
    public boolean cancelable;
    // String resources: title, message, rate, later, never
    public int titleResId = R.string.rate_dialog_title;
    public int messageResId = R.string.rate_dialog_message;
    public int textPositiveResId = R.string.rate_dialog_ok;
    public int textNeutralResId = R.string.rate_dialog_cancel;
    public int textNegativeResId = R.string.rate_dialog_no;
}
