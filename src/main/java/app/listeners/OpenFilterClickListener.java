/*
 * Opens the filter screen preloaded with the main screen's current alphabet, raag, taal and laya
 * selections, under the same four keys that the filter screen's apply and reset listeners send
 * back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evderio.bandishplus.FilterActivity;
import com.evderio.bandishplus.MainActivity;

public final class OpenFilterClickListener implements View.OnClickListener
{
    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        final MainActivity activity = this.activity;
        final Intent intent = new Intent(activity.context, FilterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("selectedAlphabet", activity.selectedAlphabet);
        intent.putExtra("selectedRaag", activity.selectedRaag);
        intent.putExtra("selectedTaal", activity.selectedTaal);
        intent.putExtra("selectedLaya", activity.selectedLaya);
        // Request code 101 tags the reply, so the main screen's onActivityResult sees this code
        // when the filter screen finishes.
        activity.startActivityForResult(intent, 101);
    }

    public OpenFilterClickListener(final MainActivity activity) {
        this.activity = activity;
    }
}
