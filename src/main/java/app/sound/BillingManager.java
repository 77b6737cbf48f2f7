package app.sound;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import app.billing.AcknowledgeTask;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import app.billing.CallbackTask;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evderio.bandishplus.StoreActivity;

import java.util.List;

/**
 * Wraps the billing client for the main and store screens: connects on creation, queries the
 * owned purchases, hands purchase-flow results to the store screen and acknowledges purchases.
 */
public final class BillingManager implements PurchasesUpdatedListener, PurchasesResponseListener {

    public interface SetupListener {
        void onBillingSetupFinished(int responseCode);

        void onBillingServiceDisconnected();
    }

    public interface ProductListener {
    }

    public interface PurchaseUpdateListener {
        void onBillingClientReady();

        void onPurchasesUpdated(int responseCode, List purchases);
    }

    // Receives purchase-flow results; the store screen holds it where it expects an update listener.
    public interface PurchaseListener extends PurchaseUpdateListener {
        void onConnectionLost();
    }

    /**
     * Adds no members of its own; it only satisfies the AcknowledgePurchaseResponseListener type.
     */
    public static final class NoopCallback implements AcknowledgePurchaseResponseListener {}

    public final Activity activity;
    public final List<String> productIds;
    public BillingClient billingClient;
    public boolean connected;
    public boolean ready;
    public SetupListener setupListener;
    public ProductListener productListener;
    public PurchaseUpdateListener purchaseUpdateListener;
    public PurchaseListener purchaseListener;

    public BillingManager(Activity activity, List<String> productIds) {
        this.activity = activity;
        this.productIds = productIds;
        billingClient = new BillingClient(activity, this, true);
        billingClient.startConnection(new BillingSetupForwarder(this));
    }

    public final void queryPurchases() {
        billingClient.queryPurchasesAsync("inapp", this);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (purchaseUpdateListener != null) {
            purchaseUpdateListener.onPurchasesUpdated(billingResult.responseCode, purchases);
        }
    }

    // Results of the purchase flow; a flow that failed to launch was already reported by the store screen.
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null && purchaseListener != null) {
            for (Purchase purchase : purchases) {
                ((StoreActivity) purchaseListener).onPurchaseResult(purchase, 0);
            }
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        BillingClient client = billingClient;
        if (!client.isReady()) {
            return;
        }
        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
        params.purchaseToken = purchase.getPurchaseToken();
        NoopCallback callback = new NoopCallback();
        client.postTaskWithTimeout(new AcknowledgeTask(client, params, callback), 30000L, new CallbackTask(0, callback), client.getCallbackHandler());
    }

    public final void destroy() {
        connected = false;
        ready = false;
        billingClient.endConnection();
        billingClient = null;
    }
}
