// Stand-in for the Google Play in-app billing service (plain): answers unpaid (no purchases, buying fails); only tests set `paid` (and `pending`).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import billingutil.BillingInterface;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayBillingService implements BillingInterface {
    /** The account pays for what it buys. Only tests set it; the service answers unpaid otherwise. */
    public static volatile boolean paid;
    /** A paid purchase stays pending (purchase state 4). Only tests set it. */
    public static volatile boolean pending;
    /** Purchases bought while paid (their JSON); reported only while paid. Tests may clear it. */
    public static final List<JSONObject> owned = new ArrayList<>();

    private final Context context;

    public PlayBillingService(Context context) {
        this.context = context;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Gives 0 for any version from 3 to 17 and either type, whatever the device, unlike the
        // Play service, which answers for the device's Play Store.
        return apiVersion >= 3 && apiVersion <= 17 && ("inapp".equals(type) || "subs".equals(type)) ? 0 : 3;
    }

    @Override
    public Bundle queryProductDetails(String packageName, String type, Bundle skusBundle, Bundle extraParams) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> productIds = skusBundle.getStringArrayList("ITEM_ID_LIST");
        // Every in-app product gets the same fixed price. Subscription queries get an empty list.
        if ("inapp".equals(type) && productIds != null) {
            for (String productId : productIds) {
                try {
                    JSONObject offer = new JSONObject()
                            .put("formattedPrice", "$2.99")
                            .put("offerIdToken", "offer-" + productId);
                    details.add(new JSONObject()
                            .put("productId", productId)
                            .put("type", type)
                            .put("skuDetailsToken", "details-" + productId)
                            .put("oneTimePurchaseOfferDetails", offer)
                            .toString());
                } catch (JSONException e) {
                    return response(6, "An internal error occurred.");
                }
            }
        }
        Bundle bundle = response(0, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, new Bundle());
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        // The purchase is recorded at once and no purchase screen is shown, unlike the Play
        // service, where the user confirms and pays first.
        if (!paid) {
            return response(6, "Payment declined.");
        }
        JSONObject purchase;
        try {
            purchase = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("productIds", new JSONArray().put(sku))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", pending ? 4 : 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("quantity", 1)
                    .put("acknowledged", false);
        } catch (JSONException e) {
            return response(6, "An internal error occurred.");
        }
        synchronized (owned) {
            owned.add(purchase);
        }
        // What the purchase screen would hand back: sent by ProxyBillingActivity to the client.
        Intent result = new Intent(ProxyBillingActivity.ACTION_PURCHASES_UPDATED);
        result.setPackage(packageName);
        result.putExtra("RESPONSE_CODE", 0);
        result.putExtra("INAPP_PURCHASE_DATA", purchase.toString());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Bundle bundle = response(0, "");
        bundle.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, result, flags));
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        ArrayList<String> data = new ArrayList<>();
        if (paid && "inapp".equals(type)) {
            synchronized (owned) {
                for (JSONObject purchase : owned) {
                    data.add(purchase.toString());
                }
            }
        }
        Bundle bundle = response(0, "");
        // Unlike the Play service, no signature list is returned.
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return bundle;
    }

    @Override
    public Bundle acknowledgePurchase(String packageName, String purchaseToken, Bundle extraParams) {
        synchronized (owned) {
            for (JSONObject purchase : owned) {
                if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                    if (purchase.optInt("purchaseState") == 4) {
                        return response(6, "A pending purchase cannot be acknowledged.");
                    }
                    try {
                        purchase.put("acknowledged", true);
                    } catch (JSONException e) {
                        return response(6, "An internal error occurred.");
                    }
                    return response(0, "");
                }
            }
        }
        return response(8, "Item not owned.");
    }

    private static Bundle response(int responseCode, String debugMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        bundle.putString("DEBUG_MESSAGE", debugMessage);
        return bundle;
    }
}
