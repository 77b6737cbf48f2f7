/*
 * Reacts to the end of billing setup on the main screen. Response code 2 loads ads straight away
 * without asking for purchases; any other code queries purchases through the billing manager. A
 * lost billing connection is ignored.
 */
package app.listeners;

import app.sound.BillingManager;

import com.evderio.bandishplus.MainActivity;

public final class MainResultCallback implements BillingManager.SetupListener
{
    public final MainActivity activity;

    @Override
    public final void onBillingSetupFinished(final int responseCode) {
        final MainActivity activity = this.activity;
        if (responseCode == 2) {
            MainActivity.loadAds(activity);
        }
        else {
            activity.billingManager.queryPurchases();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    public MainResultCallback(final MainActivity activity) {
        this.activity = activity;
    }
}
