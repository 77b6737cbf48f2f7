// Stand-in for the Play Billing library (AAR-only library): hands a purchase-flow result to the client's purchases listener.
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class BillingResultRunnable implements Runnable {
    public final BillingClient client;
    public final BillingResult result;

    public BillingResultRunnable(BillingClient client, int kind, BillingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        // Kind 0, the only one the app posts: a launch of the purchase flow that failed.
        client.purchasesUpdatedListener.onPurchasesUpdated(result, null);
    }
}
