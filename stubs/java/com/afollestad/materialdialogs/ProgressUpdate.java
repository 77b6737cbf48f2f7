// Stand-in for the Material Dialogs library's progress label update (AAR-only library): shows the bar's progress as text.
package com.afollestad.materialdialogs;

import android.widget.ProgressBar;

public final class ProgressUpdate implements Runnable {
    private final MaterialDialog dialog;

    public ProgressUpdate(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ProgressBar bar = dialog.progressBar;
        if (bar == null) {
            return;
        }
        if (dialog.progressPercent != null) {
            dialog.progressPercent.setText(dialog.builder.progressPercentFormat.format(bar.getProgress() / (double) bar.getMax()));
        }
        if (dialog.progressMinMax != null) {
            dialog.progressMinMax.setText(bar.getProgress() + "/" + bar.getMax());
        }
    }
}
