// Stand-in for the Play Billing library (AAR-only library): the parameters of an acknowledgement.
package app.billing;

public final class AcknowledgeParams {
    public String token;
}
