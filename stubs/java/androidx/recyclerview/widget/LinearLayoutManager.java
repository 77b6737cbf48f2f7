// Stand-in for the AndroidX RecyclerView's LinearLayoutManager (AAR-only library): a vertical or horizontal list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(1);
    }

    // 0 = horizontal, 1 = vertical
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    int orientation() {
        return orientation;
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.lastVisiblePosition();
    }
}
