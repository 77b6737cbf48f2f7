package app.listeners;

import android.view.View;

import com.evderio.bandishplus.MainActivity;

/**
 * Click listener that passes each click, together with the clicked view and the stored activity,
 * to the static MainActivity.onFilterClick.
 */
public final class FilterToggleClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    public FilterToggleClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MainActivity.onFilterClick(this.activity, view);
    }
}
