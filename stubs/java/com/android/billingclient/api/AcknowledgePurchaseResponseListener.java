// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener (AAR-only library): the listener of an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
}
