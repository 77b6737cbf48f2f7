/*
 * Plain data holder for a purchase-flow request: a list of product-detail params, each pairing a
 * ProductDetails with an offer token, optional subscription-update settings, and account and
 * profile ids. ProductDetailsParams copies its two values from a Builder when it is built, so
 * reassigning the builder's fields afterwards leaves the built params unchanged.
 */
package com.android.billingclient.api;

import billingutil.ImmutableList;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean hasSkuPackageName;
    public boolean offerPersonalized;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public ImmutableList productDetailsParamsList;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ArrayList skuDetailsList;

    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public static final class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }
    }

    public static final class SubscriptionUpdateParams {
        /**
         * Starts at 0 and stays there unless a caller assigns it.
         */
        public int prorationMode = 0;
        public String oldSkuPurchaseToken;
    }
}
