// Stand-in for the Play Billing library (AAR-only library): asks the billing service for a buy intent with extra parameters.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.Callable;

/**
 * Asks the client's billing service for a buy intent with extra parameters, passing a null
 * developer payload.
 */
public final class ExtendedBuyIntentTask implements Callable {
    public final BillingClient client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extraParams;

    public ExtendedBuyIntentTask(BillingClient client, int apiVersion, String productId, String productType, BillingFlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public Object call() throws Exception {
        return client.service.getBuyIntentExtraParams(apiVersion, client.context.getPackageName(), productId, productType, null, extraParams);
    }
}
