// Stand-in for the Play Billing library's ProductDetailsResponseListener (AAR-only library): the listener of a product-details query.
package com.android.billingclient.api;

import app.billing.BillingResult;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList);
}
