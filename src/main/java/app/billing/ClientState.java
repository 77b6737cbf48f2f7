package app.billing;

import com.android.billingclient.api.ProductDetails;

import billingutil.ImmutableList;

import java.util.ArrayList;

public final class ClientState {
    public boolean connected;
    public boolean closing;
    public String packageName;
    public String token;
    public ImmutableList purchases;
    public RetryState details;
    public ArrayList purchaseHistory;

    public static final class PurchaseRequest {
        public final ProductDetails target;
        public final String message;

        public static final class PurchaseRequestBuilder {
            public ProductDetails target;
            public String message;
        }

        public PurchaseRequest(PurchaseRequestBuilder builder) {
            this.target = builder.target;
            this.message = builder.message;
        }
    }

    public static final class RetryState {
        public int count = 0;
        public String text;
    }
}
