package app.billing;

import billingutil.ImmutableList;

public final class ProductQuery {
    public final ImmutableList params;

    public static final class ProductItem {
        public final String productId;
        public final String productType;

        public static final class ProductItemBuilder {
            public String productId;
            public String productType;
        }

        public ProductItem(ProductItemBuilder productItemBuilder) {
            this.productId = productItemBuilder.productId;
            this.productType = productItemBuilder.productType;
        }
    }

    public static final class ProductQueryBuilder {
        public ImmutableList params;
    }

    public ProductQuery(ProductQueryBuilder productQueryBuilder) {
        this.params = productQueryBuilder.params;
    }
}
