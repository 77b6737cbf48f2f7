package app.listeners;

import com.evderio.bandishplus.FilterActivity;

import ui.adapter.SelectableListAdapter;

/**
 * Selection listener for SelectableListAdapter that keeps the FilterActivity it was built with; it
 * declares no callback methods of its own.
 */
public final class FilterGroupSelectionListener implements SelectableListAdapter.SelectionListener
{
    public final FilterActivity activity;

    public FilterGroupSelectionListener(final FilterActivity activity) {
        this.activity = activity;
    }
}
