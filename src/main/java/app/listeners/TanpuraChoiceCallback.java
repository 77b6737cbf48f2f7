package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Single-choice list callback whose onSelection is empty, so a choice has no effect here.
 */
public final class TanpuraChoiceCallback implements MaterialDialog.ListCallbackSingleChoice
{
    @Override
    public final void onSelection() {
    }
}
