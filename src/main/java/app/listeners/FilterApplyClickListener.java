/*
 * Packs the filter screen's current choices into a result and closes the screen. The subtitle of
 * each of the first four filter groups goes out with RESULT_OK under the alphabet, raag, taal and
 * laya keys, which are the same keys the main screen sends when it opens this screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evderio.bandishplus.FilterActivity;
import com.evderio.bandishplus.model.CheckableGroup;

import java.util.ArrayList;

public final class FilterApplyClickListener implements View.OnClickListener
{
    public final FilterActivity activity;

    @Override
    public final void onClick(final View view) {
        final Intent data = new Intent();
        final FilterActivity activity = this.activity;
        // Groups are read by position. filterGroups must hold at least four CheckableGroup entries
        // in alphabet, raag, taal, laya order, or this throws.
        data.putExtra("selectedAlphabet", ((CheckableGroup)activity.filterGroups.get(0)).getSubtitle());
        final ArrayList list = activity.filterGroups;
        data.putExtra("selectedRaag", ((CheckableGroup)list.get(1)).getSubtitle());
        data.putExtra("selectedTaal", ((CheckableGroup)list.get(2)).getSubtitle());
        data.putExtra("selectedLaya", ((CheckableGroup)list.get(3)).getSubtitle());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    public FilterApplyClickListener(final FilterActivity activity) {
        this.activity = activity;
    }
}
