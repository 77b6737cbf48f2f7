package app.listeners;

import android.content.Context;

import com.evderio.bandishplus.PlayerActivity;

public final class TanpuraSelectedCallback implements b2.h_2.d_2
{
    public final PlayerActivity activity;
    
    public TanpuraSelectedCallback(final PlayerActivity activity) {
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
        activity.player.setTanpura(selectedIndex);
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), 0).edit().putInt("Tanpura", selectedIndex).apply();
    }
}
