/*
 * Applies the tanpura note picked in the dialog to the player, then saves it under "Tanpura",
 * where the picker reads it to preselect next time.
 */
package app.listeners;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evderio.bandishplus.PlayerActivity;

public final class TanpuraSelectedCallback implements MaterialDialog.SingleButtonCallback
{
    public final PlayerActivity activity;
    
    public TanpuraSelectedCallback(final PlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final MaterialDialog dialog) {
        int selectedIndex;
        // The index is taken only from a single-choice dialog; otherwise -1 is used, and that -1
        // is both passed to setTanpura and stored.
        if (dialog.builder.listCallbackSingleChoice != null) {
            selectedIndex = dialog.builder.selectedIndex;
        }
        else {
            selectedIndex = -1;
        }
        final PlayerActivity activity = this.activity;
        activity.player.setTanpura(selectedIndex);
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("Tanpura", selectedIndex).apply();
    }
}
