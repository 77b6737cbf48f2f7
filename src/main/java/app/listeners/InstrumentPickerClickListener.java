package app.listeners;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evderio.bandishplus.PlayerActivity;

public final class InstrumentPickerClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    @Override
    public final void onClick(final View view) {
        final PlayerActivity activity = this.activity;
        final MaterialDialog.Builder b = new MaterialDialog.Builder(activity.context);
        b.title = "Instrument";
        b.items(activity.player.instrumentNames);
        final Context context = activity.context;
        final int int1 = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("InstrumentIndex", 0);
        final InstrumentDialogCancelCallback instrumentDialogCancelCallback = new InstrumentDialogCancelCallback();
        b.selectedIndex = int1;
        b.listCallbackSingleChoice = instrumentDialogCancelCallback;
        final MaterialDialog.Builder builder = b.negativeText(android.R.string.cancel);
        builder.positiveText = "Choose";
        builder.onPositiveCallback = new InstrumentSelectedCallback(activity);
        builder.show();
    }

    public InstrumentPickerClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
