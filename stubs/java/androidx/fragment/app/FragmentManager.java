// Stand-in for the AndroidX FragmentManager (AAR-only library): attaches fragments to its activity and makes their views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    // Makes the fragment's view (once) inside the container; returns the view
    View show(Fragment fragment, ViewGroup container) {
        fragment.context = activity;
        if (fragment.view == null) {
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            if (view != null) {
                fragment.view = view;
                container.addView(view);
            }
        }
        return fragment.view;
    }
}
