// Stand-in for the Play Billing library (AAR-only library): the listener of an acknowledgement.
package app.billing;

public interface BillingCallback {
}
