/*
 * Acknowledges a purchase token through the billing client's service connection and turns the
 * reply bundle into a BillingResult. call() sends the app's package name, the token from the
 * params and a bundle carrying the library version, then reads the response code and debug message
 * from the reply through BillingLogger. Any exception during the remote call is logged, and the
 * shared error result is taken instead. Both paths return null, so a caller gets nothing from the
 * Callable's value.
 */
package app.billing;

import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;

import billingutil.BillingInterface;
import billingutil.BillingLogger;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable {
    public final BillingClient client;
    public final AcknowledgePurchaseParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTask(BillingClient client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        BillingClient client = this.client;
        AcknowledgePurchaseParams params = this.params;
        AcknowledgePurchaseResponseListener listener = this.listener;
        // getClass() works as a null check here: a null client throws NullPointerException before
        // the try block, so that failure is neither caught nor logged below.
        client.getClass();
        Bundle acknowledgePurchase;
        try {
            BillingInterface service = client.service;
            String packageName = client.context.getPackageName();
            String token = params.purchaseToken;
            String version = client.playBillingLibraryVersion;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", version);
            acknowledgePurchase = service.acknowledgePurchase(packageName, token, bundle);
        } catch (Exception e) {
            // Besides a failing remote call, this also catches a null service, context or params,
            // because those dereferences sit inside the try.
            BillingLogger.logError("BillingClient", "Error acknowledge purchase!", e);
            BillingResult errorResult = BillingResults.ERROR_RESULT;
            // The listener only gets checked; the result is not passed on.
            listener.getClass();
            int errorCode = errorResult.responseCode;
            return null;
        }
        int responseCode = BillingLogger.getResponseCode(acknowledgePurchase, "BillingClient");
        String debugMessage = BillingLogger.getDebugMessage(acknowledgePurchase, "BillingClient");
        BillingResult billingResult = new BillingResult();
        billingResult.responseCode = responseCode;
        billingResult.debugMessage = debugMessage;
        // The listener only gets checked; the result is not passed on.
        listener.getClass();
        return null;
    }
}
