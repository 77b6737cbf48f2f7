/*
 * Receives the billing client's setup result and relays it to the owning BillingManager. A success
 * sets the manager's connected and ready flags at once. If a setup listener is registered, it is
 * told on the main thread, with code 0 for success or 2 otherwise.
 */
package app.sound;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupForwarder implements BillingClientStateListener {

    public final BillingManager owner;

    public BillingSetupForwarder(BillingManager billingManager) {
        super();
        owner = billingManager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 marks the client as connected and ready
        if (billingResult.responseCode == 0) {
            BillingManager billingManager = owner;
            billingManager.connected = true;
            billingManager.ready = true;
            if (billingManager.setupListener != null) {
                // The listener call is posted to the main looper so UI code can react to it. It
                // reads owner.setupListener again at the moment it runs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public final void run() {
                        owner.setupListener.onBillingSetupFinished(0);
                    }
                });
                return;
            }
            return;
        }
        // Any non-zero code, for example 3, is reported as 2 and leaves the connected and ready
        // flags as they were.
        BillingManager billingManager = owner;
        if (billingManager.setupListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public final void run() {
                    BillingManager.SetupListener setupListener = owner.setupListener;
                    setupListener.onBillingSetupFinished(2);
                }
            });
        }
    }
}
