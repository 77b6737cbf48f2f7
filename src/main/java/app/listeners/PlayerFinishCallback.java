/*
 * Dialog button callback that closes the player screen when its button is pressed; the dialog
 * argument is not used.
 */
package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evderio.bandishplus.PlayerActivity;

public final class PlayerFinishCallback implements MaterialDialog.SingleButtonCallback
{
    public final PlayerActivity activity;

    public PlayerFinishCallback(final PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final MaterialDialog dialog) {
        this.activity.finish();
    }
}
