/*
 * Runs one of six callback actions, chosen by kind, on the single target object, whose expected
 * type depends on kind. Kind 0 expects an acknowledge listener, and kinds 1 to 4 expect pc0, y21,
 * og1 and tf1. Every other value, negative ones included, falls to the co1 branch. A target of the
 * wrong type fails with ClassCastException only when run() executes, not at construction.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.google.android.gms.internal.ads.co1;
import com.google.android.gms.internal.ads.cr1;
import com.google.android.gms.internal.ads.og1;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.pc0;
import com.google.android.gms.internal.ads.tf1;
import com.google.android.gms.internal.ads.ub0;
import com.google.android.gms.internal.ads.y21;

import com.google.android.gms.ads.internal.client.ErrorInfo;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AcknowledgePurchaseResponseListener acknowledgeListener = (AcknowledgePurchaseResponseListener) this.target;
                    BillingResult billingResult = BillingResults.EMPTY_RESULT;
                    // The listener only gets checked; the result is not passed on.
                    acknowledgeListener.getClass();
                    int responseCode = billingResult.responseCode;
                    return;
                }
            case 1:
                {
                    // Kind 1 does nothing when field B is unset. Otherwise B is cast to ub0, so a
                    // B of another pb0 type throws ClassCastException.
                    pb0 pending = ((pc0) this.target).B;
                    if (pending != null) {
                        ((ub0) pending).d();
                    }
                    return;
                }
            case 2:
                {
                    y21 task = (y21) this.target;
                    // Kind 2 passes false as the second argument, while DispatchTask kind 4 makes
                    // the same call with true.
                    task.b.a.a(task.a, false);
                    return;
                }
            case 3:
                {
                    og1 source = (og1) this.target;
                    source.d.c.d(cr1.d(4, null, null));
                    return;
                }
            case 4:
                {
                    tf1 collector = (tf1) this.target;
                    // Holding the collector's monitor keeps the report with code 3 from
                    // interleaving with other code synchronized on the same collector.
                    synchronized (collector) {
                        collector.A4("Signal collection timeout.", 3);
                    }
                    return;
                }
            default:
                {
                    co1 listener = (co1) this.target;
                    // getClass() throws NullPointerException for a null target before the error
                    // info with code 6 is built.
                    listener.getClass();
                    ErrorInfo errorInfo = cr1.d(6, null, null);
                    listener.d.d(errorInfo);
                    return;
                }
        }
    }
}
