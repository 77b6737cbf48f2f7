/*
 * Builds a label and a slider in code. The slider's progress is stored as BPM minus half the song
 * tempo.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Dialog with a slider that picks the playback tempo in BPM, from half to twice the song's tempo.
 * The chosen tempo reaches the listener as a rate of the song's tempo (1.0 = the song's own).
 */
public final class TempoDialog {

    public interface Listener {
        void onTempoChanged(float tempo);
    }

    public final Dialog dialog;

    public TempoDialog(Context context, float tempo, final int songTempo, final Listener listener) {
        // Integer division rounds down: a song tempo of 101 gives minBpm 50.
        final int minBpm = songTempo / 2;
        final TextView label = new TextView(context);
        final SeekBar slider = new SeekBar(context);
        // With songTempo 120: minBpm is 60 and the max is 240 - 60 = 180, so the slider covers 60
        // to 240 BPM.
        slider.setMax(songTempo * 2 - minBpm);
        // Converts the rate to BPM before taking the offset: a rate of 1.0 at 120 BPM gives
        // progress 120 - 60 = 60, the middle of 0 to 180.
        slider.setProgress(Math.round(tempo * songTempo) - minBpm);
        // The label reads its value back from the slider, so it shows what the slider actually
        // holds after setProgress.
        label.setText((slider.getProgress() + minBpm) + " BPM");
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging only updates the label. The listener is not called until OK is pressed.
                label.setText((progress + minBpm) + " BPM");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 24, 48, 0);
        layout.addView(label);
        layout.addView(slider);

        dialog = new AlertDialog.Builder(context)
                .setTitle("Tempo")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Turns the BPM back into a rate of the song tempo: 180 BPM on a 120 BPM
                        // song is sent as 1.5. Cancel sends nothing.
                        listener.onTempoChanged((slider.getProgress() + minBpm) / (float) songTempo);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
