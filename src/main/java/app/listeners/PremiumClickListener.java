/*
 * Routes each click to the store activity's premium handler, passing the clicked view through
 * unchanged.
 */
package app.listeners;

import android.view.View;

import com.evderio.bandishplus.StoreActivity;

public final class PremiumClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; every click is sent to this activity.
     */
    public final StoreActivity activity;

    public PremiumClickListener(final StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.onPremium(view);
    }
}
