package app.listeners;

import android.content.Context;

import com.evderio.bandishplus.PlayerActivity;

public final class InstrumentSelectedCallback implements b2.h_2.d_2
{
    public final PlayerActivity activity;
    
    public InstrumentSelectedCallback(final PlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(final b2.h_2 h) {
        int selectedIndex;
        if (h.x.w != null) {
            selectedIndex = h.x.A;
        }
        else {
            selectedIndex = -1;
        }
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putInt("InstrumentIndex", selectedIndex).apply();
        activity.player.setInstrument(selectedIndex);
    }
}
