package app.listeners;

import android.content.Context;
import android.view.View;

import app.playback.SargamPlayer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evderio.bandishplus.PlayerActivity;

public final class TanpuraPickerClickListener implements View.OnClickListener
{
    public final PlayerActivity activity;

    @Override
    public final void onClick(final View view) {
        final PlayerActivity activity = this.activity;
        final MaterialDialog.Builder b = new MaterialDialog.Builder(activity.context);
        b.title = "Tanpura";
        b.items(SargamPlayer.swaraNames);
        final Context context = activity.context;
        final int int1 = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("Tanpura", 0);
        final TanpuraDialogCancelCallback tanpuraDialogCancelCallback = new TanpuraDialogCancelCallback();
        b.selectedIndex = int1;
        b.listCallbackSingleChoice = tanpuraDialogCancelCallback;
        final MaterialDialog.Builder builder = b.negativeText(android.R.string.cancel);
        builder.positiveText = "Choose";
        builder.onPositiveCallback = new TanpuraSelectedCallback(activity);
        builder.show();
    }

    public TanpuraPickerClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
