package app.sound;

import app.billing.BillingCallback;

public final class BillingManager {

    /**
     * Adds no members of its own; it only satisfies the BillingCallback type.
     */
    public static final class NoopCallback implements BillingCallback {}

}
