/*
 * Pages the song list on the main screen, bound to the given layout manager. Each onLoadMore call
 * passes its page number to fetchSongs; the item count and view are not used.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.PaginationScrollListener;

import com.evderio.bandishplus.MainActivity;

public final class MainPagingScrollListener extends PaginationScrollListener
{
    public final MainActivity activity;

    public MainPagingScrollListener(MainActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        activity.fetchSongs(page);
    }
}
