// Stand-in for the Play Billing library's BillingClientStateListener (AAR-only library): the client's setup-state listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
