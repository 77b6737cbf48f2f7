package app.listeners;

import com.evderio.bandishplus.MainActivity;

import ui.adapter.SongListAdapter;

/**
 * Song click listener for SongListAdapter that only keeps the MainActivity given at construction.
 */
public final class SongClickHandler implements SongListAdapter.SongClickListener
{
    public final MainActivity activity;

    public SongClickHandler(final MainActivity activity) {
        this.activity = activity;
    }
}
