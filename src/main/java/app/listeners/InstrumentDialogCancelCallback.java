package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

public final class InstrumentDialogCancelCallback implements MaterialDialog.ListCallbackSingleChoice
{
    @Override
    public final void onSelection() {
    }
}
