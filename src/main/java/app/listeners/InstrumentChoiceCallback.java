package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Single-choice list callback whose onSelection does nothing when a choice is made.
 */
public final class InstrumentChoiceCallback implements MaterialDialog.ListCallbackSingleChoice
{
    @Override
    public final void onSelection() {
    }
}
