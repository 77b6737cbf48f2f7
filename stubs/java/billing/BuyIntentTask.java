// Stand-in for the Play Billing library (AAR-only library): asks the billing service for a plain buy intent.
package billing;

import com.android.billingclient.api.BillingClient;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable {
    public final BillingClient client;
    public final String productId;
    public final String productType;

    public BuyIntentTask(BillingClient client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Object call() throws Exception {
        return client.service.getBuyIntent(3, client.context.getPackageName(), productId, productType, null);
    }
}
