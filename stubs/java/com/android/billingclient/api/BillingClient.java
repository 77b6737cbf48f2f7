// Stand-in for the Play Billing library's BillingClient (AAR-only library): connects to the Google Play billing service (here its in-process stand-in), runs service calls on its own threads and reports on the main thread.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import billingutil.BillingInterface;
import billingutil.BillingLogger;

import com.android.vending.billing.PlayBillingService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public final class BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    public final Context context;
    public final String playBillingLibraryVersion = "5.2.1";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final boolean pendingPurchasesEnabled;
    public BillingInterface service;
    public boolean subscriptionsSupported;
    public boolean subscriptionUpdateSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean pendingPurchasesSupported;
    public boolean skuPackageNameSupported;
    public boolean productDetailsSupported;
    public boolean alternativeBillingSupported;
    private volatile int state = DISCONNECTED;
    private ExecutorService executor;
    private BroadcastReceiver receiver;

    /**
     * Unlike the Play Billing library, where BillingClient is abstract and is built through
     * newBuilder(context), setListener and enablePendingPurchases, this stub is constructed
     * directly.
     */
    public BillingClient(Context context, PurchasesUpdatedListener listener, boolean enablePendingPurchases) {
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
        this.pendingPurchasesEnabled = enablePendingPurchases;
    }

    public boolean isReady() {
        return state == CONNECTED && service != null;
    }

    public void startConnection(final BillingClientStateListener listener) {
        state = CONNECTING;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Bundle extras = intent.getExtras();
                BillingResult result = new BillingResult();
                result.responseCode = BillingLogger.getResponseCode(extras, "BillingClient");
                result.debugMessage = BillingLogger.getDebugMessage(extras, "BillingClient");
                purchasesUpdatedListener.onPurchasesUpdated(result, readPurchases(extras));
            }
        };
        IntentFilter filter = new IntentFilter(ProxyBillingActivity.ACTION_PURCHASES_UPDATED);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        executor = Executors.newCachedThreadPool();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Where the library binds to the Play Store's billing service and waits for it to
                // connect, this stub builds the in-process PlayBillingService at once, so the
                // connection never drops later.
                BillingInterface connection = new PlayBillingService(context);
                String packageName = context.getPackageName();
                int responseCode = 3;
                // Finds the highest in-app API version the service supports.
                for (int apiVersion = 17; apiVersion >= 3; apiVersion--) {
                    if (connection.isBillingSupported(apiVersion, packageName, "inapp") == 0) {
                        responseCode = 0;
                        productDetailsSupported = apiVersion >= 17;
                        skuPackageNameSupported = apiVersion >= 15;
                        multiItemSupported = apiVersion >= 12;
                        pendingPurchasesSupported = apiVersion >= 9;
                        extraParamsSupported = apiVersion >= 6;
                        break;
                    }
                }
                subscriptionsSupported = connection.isBillingSupported(3, packageName, "subs") == 0;
                subscriptionUpdateSupported = connection.isBillingSupported(5, packageName, "subs") == 0;
                final BillingResult result = new BillingResult();
                result.responseCode = responseCode;
                result.debugMessage = responseCode == 0 ? "" : "Billing service unavailable on device.";
                if (state != CONNECTING) {
                    // endConnection() came first: the client is closed and reports nothing.
                    return;
                }
                if (responseCode == 0) {
                    service = connection;
                    state = CONNECTED;
                } else {
                    state = DISCONNECTED;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBillingSetupFinished(result);
                    }
                });
            }
        });
    }

    public void endConnection() {
        state = CLOSED;
        service = null;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public Handler getCallbackHandler() {
        return Looper.myLooper() == null ? handler : new Handler(Looper.myLooper());
    }

    /** The result a call gets when it could not be posted: disconnected unless still connecting. */
    public BillingResult getConnectionStateResult() {
        return state == DISCONNECTED || state == CLOSED ? BillingResults.SERVICE_DISCONNECTED : BillingResults.ERROR_RESULT;
    }

    /** Runs the task on the client's threads; if it is not done by the deadline it is cancelled and onTimeout runs. */
    public Future postTaskWithTimeout(Callable task, long timeoutMillis, final Runnable onTimeout, Handler callbackHandler) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (Exception e) {
            BillingLogger.logError("BillingClient", "Async task throws exception!", e);
            return null;
        }
        callbackHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                BillingLogger.warn("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95d));
        return future;
    }

    /** Asks the service for the owned purchases of one product type; the listener runs on the main thread. */
    public void queryPurchasesAsync(final String productType, final PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, new ArrayList<Purchase>());
            return;
        }
        Callable task = new Callable() {
            @Override
            public Object call() {
                final BillingResult result = new BillingResult();
                final List<Purchase> purchases = new ArrayList<>();
                try {
                    // Asks once, with a null continuation token; the library keeps asking while
                    // the response carries INAPP_CONTINUATION_TOKEN, which this stub never reads.
                    Bundle response = service.getPurchases(9, context.getPackageName(), productType, null, new Bundle());
                    result.responseCode = BillingLogger.getResponseCode(response, "BillingClient");
                    result.debugMessage = BillingLogger.getDebugMessage(response, "BillingClient");
                    if (result.responseCode == 0) {
                        purchases.addAll(readPurchases(response));
                    }
                } catch (Exception e) {
                    BillingLogger.logError("BillingClient", "Got exception trying to get purchases, try to reconnect", e);
                    result.responseCode = -1;
                    result.debugMessage = "Service connection is disconnected.";
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryPurchasesResponse(result, purchases);
                    }
                });
                return null;
            }
        };
        if (postTaskWithTimeout(task, 30000L, new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, new ArrayList<Purchase>());
            }
        }, getCallbackHandler()) == null) {
            listener.onQueryPurchasesResponse(getConnectionStateResult(), new ArrayList<Purchase>());
        }
    }

    /** The purchases a service bundle carries, as a list or as the single purchase of a purchase flow. */
    private static List<Purchase> readPurchases(Bundle bundle) {
        List<Purchase> purchases = new ArrayList<>();
        if (bundle == null) {
            return purchases;
        }
        // Only the purchase JSON is read; the library also pairs each purchase with its signature
        // from INAPP_DATA_SIGNATURE_LIST, which this stub skips.
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null && bundle.getString("INAPP_PURCHASE_DATA") != null) {
            data = new ArrayList<>();
            data.add(bundle.getString("INAPP_PURCHASE_DATA"));
        }
        if (data == null) {
            return purchases;
        }
        for (String json : data) {
            try {
                purchases.add(new Purchase(json));
            } catch (JSONException e) {
                BillingLogger.logError("BillingClient", "Got an exception trying to decode the purchase!", e);
            }
        }
        return purchases;
    }
}
