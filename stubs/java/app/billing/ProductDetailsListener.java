// Stand-in for the Play Billing library (AAR-only library): the listener of a product-details query.
package app.billing;

import java.util.ArrayList;

public interface ProductDetailsListener {
    void onFinished(BillingResult billingResult, ArrayList productDetailsList);
}
