// Stand-in for the Play Billing library's AcknowledgePurchaseParams (AAR-only library): the parameters of an acknowledgement.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public String purchaseToken;
}
