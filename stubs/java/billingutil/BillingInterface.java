// Stand-in for the Play Billing library (AAR-only library): the Google Play in-app billing service interface the client calls.
package billingutil;

import android.os.Bundle;

public interface BillingInterface {
    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle queryProductDetails(String packageName, String type, Bundle skusBundle, Bundle extraParams);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams);

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams);

    Bundle acknowledgePurchase(String packageName, String purchaseToken, Bundle extraParams);
}
