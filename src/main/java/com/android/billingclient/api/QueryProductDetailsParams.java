/*
 * Request data for a product-details query: a list of products, each holding an id and a type.
 * Both Product and the outer class read their builder's public fields once, in the constructor, so
 * those fields must be set before the constructor runs.
 */
package com.android.billingclient.api;

import billingutil.ImmutableList;

public final class QueryProductDetailsParams {
    public final ImmutableList productList;

    public static final class Product {
        public final String productId;
        public final String productType;

        public static final class Builder {
            public String productId;
            public String productType;
        }

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }
    }

    public static final class Builder {
        public ImmutableList productList;
    }

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }
}
