/*
 * Dialog button callback whose click does nothing, for buttons needing no extra action.
 */
package com.evderio.bandishplus;

import com.afollestad.materialdialogs.MaterialDialog;

public final class NoOpDialogClickListener implements MaterialDialog.SingleButtonCallback {
    @Override
    public final void onClick(final MaterialDialog dialog) {
        // NO-OP
    }
}
