// Stand-in for AndroidX AppCompat's AppCompatActivity (AAR-only library): an Activity with the action bar and fragment manager the screens use.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private e.a_2 supportActionBar;
    private FragmentManager fragmentManager;

    // The action bar, null when the theme has none
    public e.a_2 w() {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.actionBar != actionBar) {
            supportActionBar = new e.a_2(actionBar);
        }
        return supportActionBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
