/*
 * Receives the product details answer from the billing client and posts a ResultNotifier to the
 * main looper. The store screen's handling therefore runs on the UI thread instead of the thread
 * the answer arrived on.
 */
package app.sound;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {

    public final BillingManager owner;

    public ProductDetailsCallback(BillingManager billingManager) {
        super();
        owner = billingManager;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList) {
        new Handler(Looper.getMainLooper()).post(new ResultNotifier(this, billingResult, productDetailsList));
    }
}
