/*
 * Connects pull-to-refresh on the main screen to its reloadSongs method, called once per refresh
 * gesture.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evderio.bandishplus.MainActivity;

public final class MainSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final MainActivity activity;

    public MainSwipeRefreshListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.reloadSongs();
    }
}
