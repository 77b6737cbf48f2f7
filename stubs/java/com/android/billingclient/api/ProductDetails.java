// Stand-in for the Play Billing library's ProductDetails (AAR-only library): a product's details, parsed from the service's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    public final String originalJson;
    public final JSONObject json;
    /**
     * These are public fields, where the library offers getters such as getProductId() and
     * getProductType(), which this stub lacks.
     */
    public final String productId;
    public final String productType;
    public final String skuDetailsToken;
    public final String serializedDocId;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public static final class OneTimePurchaseOfferDetails {
        public final String formattedPrice;
        public final String offerToken;

        OneTimePurchaseOfferDetails(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
            offerToken = json.optString("offerIdToken");
        }
    }

    public ProductDetails(String jsonString) throws JSONException {
        originalJson = jsonString;
        json = new JSONObject(jsonString);
        productId = json.optString("productId");
        productType = json.optString("type");
        skuDetailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid");
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimePurchaseOfferDetails = offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + originalJson + "', productId='" + productId + "', productType='" + productType + "'}";
    }
}
