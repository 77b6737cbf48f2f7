/*
 * Records whether the premium pack was bought when the billing client reports purchase updates,
 * then loads ads on the main screen whatever the code. Only result code 0 touches the stored
 * "Premium" flag. In that case, each purchase whose first product id matches the premium pack
 * (ignoring case) is acknowledged when its state is 0, and a state of 1 marks premium.
 */
package app.listeners;

import android.content.Context;

import app.sound.BillingManager;

import com.android.billingclient.api.Purchase;
import com.evderio.bandishplus.MainActivity;

import java.util.Iterator;
import java.util.List;

public final class PurchasesUpdateListener implements BillingManager.PurchaseUpdateListener
{
    public final MainActivity activity;

    @Override
    public final void onBillingClientReady() {
    }

    @Override
    public final void onPurchasesUpdated(final int n, final List list) {
        final MainActivity activity = this.activity;
        if (n == 0) {
            boolean premium = false;
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Purchase purchase = (Purchase)iterator.next();
                if (((String)purchase.getProducts().get(0)).equalsIgnoreCase("com.evderio.bandishplus.premiumpack")) {
                    if (purchase.getPurchaseState() == 0) {
                        activity.billingManager.acknowledgePurchase(purchase);
                    }
                    // the last premium-pack purchase decides the stored state
                    premium = purchase.getPurchaseState() == 1;
                }
            }
            final Context context = activity.context;
            // Mode 0 equals Context.MODE_PRIVATE. An empty list, or one with no matching purchase,
            // stores false.
            context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("Premium", premium).apply();
        }
        MainActivity.loadAds(activity);
    }

    public PurchasesUpdateListener(final MainActivity activity) {
        this.activity = activity;
    }
}
