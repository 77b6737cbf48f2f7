/*
 * Closes the filter screen with RESULT_OK and all four filter keys set to null. The caller gets
 * the same keys as an apply, with every filter cleared.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evderio.bandishplus.FilterActivity;

public final class FilterResetClickListener implements View.OnClickListener
{
    public final FilterActivity activity;

    public FilterResetClickListener(final FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Intent data = new Intent();
        // The String cast selects the putExtra(String, String) overload; a bare null would be
        // ambiguous between overloads and would not compile.
        data.putExtra("selectedAlphabet", (String)null);
        data.putExtra("selectedRaag", (String)null);
        data.putExtra("selectedTaal", (String)null);
        data.putExtra("selectedLaya", (String)null);
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
