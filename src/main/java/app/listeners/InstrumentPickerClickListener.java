/*
 * Opens a single-choice dialog listing the player's instrument names, with the index saved under
 * "InstrumentIndex" preselected (0 when none is saved). Pressing "Choose" hands the dialog to
 * InstrumentSelectedCallback, which saves and applies the pick; cancel changes nothing.
 */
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
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity.context);
        dialogBuilder.title = "Instrument";
        dialogBuilder.items(activity.player.instrumentNames);
        final Context context = activity.context;
        final int currentInstrument = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("InstrumentIndex", 0);
        final InstrumentChoiceCallback choiceCallback = new InstrumentChoiceCallback();
        dialogBuilder.selectedIndex = currentInstrument;
        // A non-null single-choice callback is what lets InstrumentSelectedCallback read
        // selectedIndex; without it, that callback falls back to -1.
        dialogBuilder.listCallbackSingleChoice = choiceCallback;
        final MaterialDialog.Builder builder = dialogBuilder.negativeText(android.R.string.cancel);
        builder.positiveText = "Choose";
        builder.onPositiveCallback = new InstrumentSelectedCallback(activity);
        builder.show();
    }

    public InstrumentPickerClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
