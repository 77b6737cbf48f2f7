// Stand-in for AndroidX AppCompat's ActionBar (AAR-only library): wraps the platform action bar.
package e;

import android.app.ActionBar;

public final class a_2 {
    public final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    // Shows the "up" arrow next to the title
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // Makes the home icon clickable
    public void n(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
