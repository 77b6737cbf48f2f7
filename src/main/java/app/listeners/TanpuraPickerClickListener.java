/*
 * Opens a single-choice dialog listing the swara names, with the index saved under "Tanpura"
 * preselected (0 when none is saved). Pressing "Choose" hands the dialog to
 * TanpuraSelectedCallback, which applies and saves the pick; cancel changes nothing.
 */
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
        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity.context);
        dialogBuilder.title = "Tanpura";
        dialogBuilder.items(SargamPlayer.swaraNames);
        final Context context = activity.context;
        final int currentTanpura = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("Tanpura", 0);
        final TanpuraChoiceCallback choiceCallback = new TanpuraChoiceCallback();
        dialogBuilder.selectedIndex = currentTanpura;
        // A non-null single-choice callback is what lets TanpuraSelectedCallback read
        // selectedIndex; without it, that callback falls back to -1.
        dialogBuilder.listCallbackSingleChoice = choiceCallback;
        final MaterialDialog.Builder builder = dialogBuilder.negativeText(android.R.string.cancel);
        builder.positiveText = "Choose";
        builder.onPositiveCallback = new TanpuraSelectedCallback(activity);
        builder.show();
    }

    public TanpuraPickerClickListener(final PlayerActivity activity) {
        this.activity = activity;
    }
}
