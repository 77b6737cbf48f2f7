/*
 * Builds the dialog's views in code, with a label above each slider, and wires each slider to the
 * given listener.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * "Tanpura Settings" dialog: a tempo slider (40 to 160, 80 is the tanpura's own speed) and a
 * volume slider (0 to 100). Each change reaches the listener as it is made.
 */
public final class TanpuraDialog {

    public interface Listener {
        void onTempoChanged(int tempo);

        void onVolumeChanged(int volume);
    }

    private static final int MIN_TEMPO = 40;
    private static final int MAX_TEMPO = 160;

    public final Dialog dialog;

    public TanpuraDialog(Context context, int tempo, int volume, final Listener listener) {
        final TextView tempoLabel = new TextView(context);
        final SeekBar tempoSlider = new SeekBar(context);
        // The slider runs from 0 to 120 and its progress is the offset above MIN_TEMPO: progress
        // 40 means tempo 80, and progress 120 means tempo 160.
        tempoSlider.setMax(MAX_TEMPO - MIN_TEMPO);
        // The starting progress is set before the change listener is attached, so opening the
        // dialog does not call onTempoChanged.
        tempoSlider.setProgress(tempo - MIN_TEMPO);
        tempoLabel.setText("Tempo: " + tempo);
        tempoSlider.setOnSeekBarChangeListener(new SliderListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tempoLabel.setText("Tempo: " + (progress + MIN_TEMPO));
                // Called on every progress change, whether or not the user made it (fromUser is
                // ignored), so the listener sees intermediate values while the thumb is dragged.
                listener.onTempoChanged(progress + MIN_TEMPO);
            }
        });

        final TextView volumeLabel = new TextView(context);
        final SeekBar volumeSlider = new SeekBar(context);
        volumeSlider.setMax(100);
        // Progress is the volume itself, with no offset. As with tempo, it is set before the
        // listener is attached, so the starting value is not reported.
        volumeSlider.setProgress(volume);
        volumeLabel.setText("Volume: " + volume);
        volumeSlider.setOnSeekBarChangeListener(new SliderListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                volumeLabel.setText("Volume: " + progress);
                listener.onVolumeChanged(progress);
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        layout.setPadding(48, 24, 48, 0);
        layout.addView(tempoLabel);
        layout.addView(tempoSlider);
        layout.addView(volumeLabel);
        layout.addView(volumeSlider);

        // OK has no click handler and there is no Cancel button. Changes are already delivered
        // while the sliders move, so closing the dialog neither applies nor undoes anything.
        dialog = new AlertDialog.Builder(context)
                .setTitle("Tanpura Settings")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Gives both touch callbacks empty bodies, so the two anonymous listeners above only need to
     * implement onProgressChanged.
     */
    abstract static class SliderListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
