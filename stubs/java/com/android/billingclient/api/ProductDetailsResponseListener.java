// Stand-in for the Play Billing library's ProductDetailsResponseListener (AAR-only library): the listener of a product-details query.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList);
}
