package app.listeners;

import com.evderio.bandishplus.FilterActivity;

import ui.adapter.RadioAdapter;

/**
 * Radio selection listener for RadioAdapter that holds the FilterActivity it was given; it defines
 * no methods itself.
 */
public final class FilterValueSelectionListener implements RadioAdapter.RadioSelectionListener
{
    public final FilterActivity activity;

    public FilterValueSelectionListener(final FilterActivity activity) {
        this.activity = activity;
    }
}
