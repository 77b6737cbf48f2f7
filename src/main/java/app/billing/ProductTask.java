/*
 * A Callable with two branches chosen by kind. The constructor takes kind last, and its first
 * three arguments fill target, request and callback. Kind 0 queries product details through the
 * billing service in batches of 20 ids, parses each JSON string into ProductDetails, calls the
 * listener once with a BillingResult and the collected list, and returns null. Every other kind
 * builds a request context and pending object from hc1, jq1 and cq1, then returns the en0 result
 * after a non-null check.
 */
package app.billing;

import android.os.Bundle;

import androidx.lifecycle.h0_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.internal.ads.cq1;
import com.google.android.gms.internal.ads.en0;
import com.google.android.gms.internal.ads.fn0;
import com.google.android.gms.internal.ads.gc1;
import com.google.android.gms.internal.ads.hc1;
import com.google.android.gms.internal.ads.jq1;
import com.google.android.gms.internal.ads.nq1;

import com.google.android.gms.internal.ads.RequestContext;

import billingutil.BillingLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ProductTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object request;
    public final Object callback;

    public ProductTask(Object target, Object request, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    BillingClient billingClient = (BillingClient) this.target;
                    QueryProductDetailsParams productQuery = (QueryProductDetailsParams) this.request;
                    ProductDetailsResponseListener detailsReceiver = (ProductDetailsResponseListener) this.callback;
                    billingClient.getClass();
                    ArrayList detailsList = new ArrayList();
                    List list = productQuery.productList;
                    int responseCode = 0;
                    // The product list must hold at least one entry, or get(0) throws. Every batch
                    // is sent with the first product's type.
                    String productType = ((QueryProductDetailsParams.Product) list.get(0)).productType;
                    int size = list.size();
                    int start = 0;
                    String debugMessage;
                    // Product ids are queried in batches of 20.
                    while (true) {
                        if (start >= size) {
                            debugMessage = "";
                            break;
                        }
                        // With 45 products, the loop sends batches [0,20), [20,40) and [40,45).
                        // start then becomes 60, which is at least 45, so the loop ends with
                        // response code 0 and an empty debug message.
                        int end = start + 20;
                        int limit = Math.min(end, size);
                        // The sublist is copied into a new list, so the batch handed to
                        // createProductsExtras is separate from the caller's list.
                        ArrayList batch = new ArrayList(list.subList(start, limit));
                        ArrayList<String> productIds = new ArrayList<>();
                        int batchSize = batch.size();
                        for (int index = 0; index < batchSize; index++) {
                            productIds.add(((QueryProductDetailsParams.Product) batch.get(index)).productId);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ITEM_ID_LIST", productIds);
                        bundle.putString("playBillingLibraryVersion", billingClient.playBillingLibraryVersion);
                        // Leaving this block ends the query with response code 6.
                        failure: {
                            Bundle response;
                            try {
                                // A remote exception, including one from a null service, sets an
                                // internal-error message and reaches code 6 through the labeled
                                // break.
                                response = billingClient.service.queryProductDetails(billingClient.context.getPackageName(), productType, bundle, BillingLogger.createProductsExtras(billingClient.playBillingLibraryVersion, batch));
                            } catch (Exception e) {
                                BillingLogger.logError("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                                debugMessage = "An internal error occurred.";
                                break failure;
                            }
                            // A null bundle ends the whole query with code 4. The unlabeled break
                            // leaves the while loop and skips the assignment of code 6.
                            if (response == null) {
                                BillingLogger.warn("BillingClient", "queryProductDetailsAsync got empty product details response.");
                                debugMessage = "Item is unavailable for purchase.";
                                responseCode = 4;
                                break;
                            }
                            // Parsing stops at the first bad JSON string, and the labeled break
                            // yields code 6. The listener still receives the details parsed before
                            // that string, including those from earlier batches.
                            if (response.containsKey("DETAILS_LIST")) {
                                ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
                                if (stringArrayList != null) {
                                    for (int index = 0; index < stringArrayList.size(); index++) {
                                        String json = stringArrayList.get(index);
                                        ProductDetails productDetails;
                                        try {
                                            productDetails = new ProductDetails(json);
                                        } catch (JSONException e) {
                                            BillingLogger.logError("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                            debugMessage = "Error trying to decode SkuDetails.";
                                            break failure;
                                        }
                                        BillingLogger.logDebug("BillingClient", "Got product details: ".concat(productDetails.toString()));
                                        detailsList.add(productDetails);
                                    }
                                    // Only a batch whose list was parsed completely moves start on
                                    // to the next batch.
                                    start = end;
                                    continue;
                                }
                                BillingLogger.warn("BillingClient", "queryProductDetailsAsync got null response list");
                                debugMessage = "Item is unavailable for purchase.";
                                responseCode = 4;
                                break;
                            }
                            // A bundle without DETAILS_LIST is read for its own response code. A
                            // nonzero code, such as 3, reaches the listener unchanged with the
                            // bundle's debug message. Code 0 falls out of the block and becomes 6,
                            // because there is no list to use.
                            responseCode = BillingLogger.getResponseCode(response, "BillingClient");
                            debugMessage = BillingLogger.getDebugMessage(response, "BillingClient");
                            if (responseCode != 0) {
                                BillingLogger.warn("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                                break;
                            }
                            BillingLogger.warn("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        }
                        // This line is reached only through the labeled break or by falling off
                        // the end of the block. It sets code 6 but keeps the debug message chosen
                        // on that path.
                        responseCode = 6;
                        break;
                    }
                    BillingResult billingResult = new BillingResult();
                    billingResult.responseCode = responseCode;
                    billingResult.debugMessage = debugMessage;
                    // On every outcome, the listener gets the details gathered so far; the list is
                    // empty only if no batch returned any.
                    detailsReceiver.onProductDetailsResponse(billingResult, detailsList);
                    return null;
                }
            default:
                {
                    hc1 source = (hc1) this.target;
                    // In this branch, the three fields hold hc1, jq1 and cq1 instead of billing
                    // objects.
                    jq1 config = (jq1) this.request;
                    cq1 params = (cq1) this.callback;
                    source.getClass();
                    RequestContext requestContext = new RequestContext(config, params, null);
                    fn0 pending = new fn0(((nq1) config.a.w).a(), new gc1(source, config, params));
                    // The value from d.b() on the result of source.a.b is cast to en0, and
                    // h0_2.checkNotNullFromProvides runs on it before it is returned.
                    en0 result = (en0) source.a.b(requestContext, pending).d.b();
                    h0_2.checkNotNullFromProvides(result);
                    return result;
                }
        }
    }
}
