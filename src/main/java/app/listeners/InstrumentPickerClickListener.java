package app.listeners;

import android.content.Context;
import android.view.View;

import com.evderio.bandishplus.PlayerActivity;

public final class InstrumentPickerClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    @Override
    public final void onClick(final View view) {
        final PlayerActivity activity = this.activity;
        final b2.h_2.a_2 b = new b2.h_2.a_2(activity.context);
        b.b = "Instrument";
        b.c(activity.player.instrumentNames);
        final Context context = activity.context;
        final int int1 = context.getSharedPreferences(context.getPackageName(), 0).getInt("InstrumentIndex", 0);
        final InstrumentDialogCancelCallback instrumentDialogCancelCallback = new InstrumentDialogCancelCallback();
        b.A = int1;
        b.w = instrumentDialogCancelCallback;
        final b2.h_2.a_2 builder = b.d(android.R.string.cancel);
        builder.m = "Choose";
        builder.u = new InstrumentSelectedCallback(activity);
        builder.g();
    }

    public InstrumentPickerClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
