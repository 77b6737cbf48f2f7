/*
 * Saves the instrument picked in the dialog under "InstrumentIndex" first, then switches the
 * player to it.
 */
package app.listeners;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evderio.bandishplus.PlayerActivity;

public final class InstrumentSelectedCallback implements MaterialDialog.SingleButtonCallback
{
    public final PlayerActivity activity;
    
    public InstrumentSelectedCallback(final PlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final MaterialDialog dialog) {
        int selectedIndex;
        // The index is taken only from a single-choice dialog; otherwise -1 is used, and that -1
        // is both stored and passed to setInstrument as is.
        if (dialog.builder.listCallbackSingleChoice != null) {
            selectedIndex = dialog.builder.selectedIndex;
        }
        else {
            selectedIndex = -1;
        }
        final PlayerActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("InstrumentIndex", selectedIndex).apply();
        activity.player.setInstrument(selectedIndex);
    }
}
