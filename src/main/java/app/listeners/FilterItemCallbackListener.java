package app.listeners;

import com.evderio.bandishplus.FilterActivity;

import ui.adapter.RadioAdapter;

public final class FilterItemCallbackListener implements RadioAdapter.RadioSelectionListener
{
    public final FilterActivity activity;

    public FilterItemCallbackListener(final FilterActivity activity) {
        this.activity = activity;
    }
}
