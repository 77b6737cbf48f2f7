// Stand-in for the Material Dialogs library's progress label update (AAR-only library): shows the bar's progress as text.
package app.dialog;

import android.widget.ProgressBar;

import b2.h_2;

public final class ProgressUpdate implements Runnable {
    private final h_2 dialog;

    public ProgressUpdate(h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ProgressBar bar = dialog.progressBar;
        if (bar == null) {
            return;
        }
        if (dialog.progressPercent != null) {
            dialog.progressPercent.setText(dialog.x.N.format(bar.getProgress() / (double) bar.getMax()));
        }
        if (dialog.progressMinMax != null) {
            dialog.progressMinMax.setText(bar.getProgress() + "/" + bar.getMax());
        }
    }
}
