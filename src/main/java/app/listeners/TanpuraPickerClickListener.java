package app.listeners;

import android.content.Context;
import android.view.View;

import app.playback.SargamPlayer;

import com.evderio.bandishplus.PlayerActivity;

public final class TanpuraPickerClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    @Override
    public final void onClick(final View view) {
        final PlayerActivity activity = this.activity;
        final b2.h_2.a_2 b = new b2.h_2.a_2(activity.context);
        b.b = "Tanpura";
        b.c(SargamPlayer.swaraNames);
        final Context context = activity.context;
        final int int1 = context.getSharedPreferences(context.getPackageName(), 0).getInt("Tanpura", 0);
        final TanpuraDialogCancelCallback tanpuraDialogCancelCallback = new TanpuraDialogCancelCallback();
        b.A = int1;
        b.w = tanpuraDialogCancelCallback;
        final b2.h_2.a_2 builder = b.d(android.R.string.cancel);
        builder.m = "Choose";
        builder.u = new TanpuraSelectedCallback(activity);
        builder.g();
    }

    public TanpuraPickerClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
