// Stand-in for AndroidX AppCompat's AppCompatActivity (AAR-only library): an Activity with the action bar and fragment manager the screens use.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragmentManager;

    // The action bar, null when the theme has none
    public e.a_2 w() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new e.a_2(actionBar);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
