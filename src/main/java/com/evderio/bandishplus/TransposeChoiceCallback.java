package com.evderio.bandishplus;

import com.afollestad.materialdialogs.MaterialDialog;

public final class TransposeChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    @Override
    public final void onSelection() {
        // The chosen index is read when "Choose" is pressed
    }
}
