// Stand-in for the Play Billing library (AAR-only library): the client's setup-state listener.
package app.billing;

public interface BillingEventListener {
    void onEvent(BillingResult billingResult);
}
