package app.listeners;

import com.evderio.bandishplus.FilterActivity;

import ui.adapter.SelectableListAdapter;

public final class FilterCallbackListener implements SelectableListAdapter.SelectionListener
{
    public final FilterActivity activity;

    public FilterCallbackListener(final FilterActivity activity) {
        this.activity = activity;
    }
}
