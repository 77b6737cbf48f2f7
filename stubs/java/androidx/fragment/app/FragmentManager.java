// Stand-in for the AndroidX FragmentManager (AAR-only library): creates its activity's fragments and their views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final Activity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    // Creates the fragment (once) and its view inside the container; returns the view
    View show(Fragment fragment, ViewGroup container) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        fragment.activity = activity;
        if (!fragment.created) {
            fragment.created = true;
            fragment.onCreate(null);
        }
        if (fragment.view == null) {
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            if (view != null) {
                fragment.view = view;
                container.addView(view);
                fragment.onViewCreated(view, null);
            }
        }
        return fragment.view;
    }
}
