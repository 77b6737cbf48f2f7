package app.listeners;

import com.evderio.bandishplus.MainActivity;

import ui.adapter.SongListAdapter;

public final class MainCallbackListener implements SongListAdapter.SongClickListener
{
    public final MainActivity activity;

    public MainCallbackListener(final MainActivity activity) {
        this.activity = activity;
    }
}
