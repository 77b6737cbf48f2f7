/*
 * Reports a product details result to the store screen, which is held as the manager's product
 * listener, and runs on the main thread. Code 0 with the list is reported only when the manager is
 * still connected, still has a client, and the result succeeded with a non-null list. Every other
 * case is reported as code 2 with null. Nothing is reported when no product listener is set.
 */
package app.sound;

import com.android.billingclient.api.BillingResult;

import com.evderio.bandishplus.StoreActivity;

import java.util.ArrayList;
import java.util.List;

public final class ResultNotifier implements Runnable {

    public final BillingResult billingResult;
    public final List productDetailsList;
    public final ProductDetailsCallback callback;

    @Override
    public final void run() {
        BillingManager billingManager = callback.owner;
        // Checked when the task runs, after it was posted, because destroy() may have cleared the
        // connected flag and the client in the meantime.
        if ((!billingManager.connected) || billingManager.billingClient == null) {
            BillingManager manager = callback.owner;
            // The product listener is cast to StoreActivity, so any listener stored there must be
            // one.
            StoreActivity storeActivity = (StoreActivity)
                    manager.productListener;
            if (storeActivity != null) {
                storeActivity.onProductDetails(2, null);
                return;
            }
            return;
        }
        if (billingResult.responseCode == 0) {
            BillingManager manager = callback.owner;
            StoreActivity storeActivity = (StoreActivity)
                    manager.productListener;
            // A success that comes with a null list is still reported as failure code 2.
            if (productDetailsList != null) {
                if (storeActivity != null) {
                    storeActivity.onProductDetails(0, productDetailsList);
                }
            } else if (storeActivity != null) {
                storeActivity.onProductDetails(2, null);
            }
        } else {
            BillingManager manager = callback.owner;
            BillingManager.ProductListener listener =
                    manager.productListener;
            StoreActivity storeActivity = (StoreActivity)
                    listener;
            if (storeActivity != null) {
                storeActivity.onProductDetails(2, null);
                return;
            }
            return;
        }
    }

    public ResultNotifier(ProductDetailsCallback callback, BillingResult billingResult, ArrayList productDetailsList) {
        this.callback = callback;
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }
}
