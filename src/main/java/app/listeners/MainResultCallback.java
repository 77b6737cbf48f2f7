package app.listeners;

import app.util.BillingManager;

import com.evderio.bandishplus.MainActivity;

public final class MainResultCallback implements BillingManager.SetupListener
{
    public final MainActivity activity;

    @Override
    public final void onSetupFinished(final int n) {
        final MainActivity activity = this.activity;
        if (n == 2) {
            MainActivity.loadAds(activity);
        }
        else {
            activity.billingManager.queryPurchases();
        }
    }

    public MainResultCallback(final MainActivity activity) {
        this.activity = activity;
    }
}
