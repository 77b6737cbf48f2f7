/*
 * Runs one of eight actions, chosen by kind, on a target whose expected type depends on kind, in
 * the same dispatch style as CallbackTask. Kind 0 sends an empty result and an empty product list
 * to a details listener, kind 1 lazily initializes a shared flag, kind 5 reports a timeout, and
 * kind 6 completes a task. Any kind outside 0 to 6 sets W on a kw2 target.
 */
package app.billing;

import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.internal.ads.c41;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.kw2;
import com.google.android.gms.internal.ads.mx1;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.qx1;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.ads.za_2;

import e4.s_2;

import java.util.ArrayList;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    ProductDetailsResponseListener detailsReceiver = (ProductDetailsResponseListener) this.target;
                    BillingResult billingResult = BillingResults.EMPTY_RESULT;
                    ArrayList results = new ArrayList();
                    detailsReceiver.onProductDetailsResponse(billingResult, results);
                    return;
                }
            case 1:
                // Double-checked initialization: the unlocked test skips the lock once b is set.
                // The second test under za_2.c stops two threads that both saw null from
                // initializing twice.
                if (((za_2) this.target).b == null) {
                    synchronized (za_2.c) {
                        if (((za_2) this.target).b == null) {
                            boolean enabled = false;
                            boolean flag = false;
                            try {
                                // If reading kr.U1 throws IllegalStateException, the feature
                                // counts as off.
                                flag = (Boolean) kr.U1.e();
                            } catch (IllegalStateException unused) {
                                // flag stays false
                            }
                            if (flag) {
                                try {
                                    // The static za_2.d is set only when the flag is on. Any
                                    // Throwable from mx1.a leaves enabled false, so b records
                                    // whether this setup succeeded and not just whether the flag
                                    // was on.
                                    za_2.d = mx1.a(((za_2) this.target).a.a, "ADSHIELD");
                                    enabled = flag;
                                } catch (Throwable unused) {
                                    // enabled stays false
                                }
                            } else {
                                enabled = flag;
                            }
                            ((za_2) this.target).b = Boolean.valueOf(enabled);
                            // open() runs only on the thread that stored b, and only after the
                            // store.
                            za_2.c.open();
                        }
                    }
                }
                return;
            case 2:
                in.d((in) this.target);
                return;
            case 3:
                ((pz) this.target).n();
                return;
            case 4:
                {
                    y21 task = (y21) this.target;
                    task.b.a.a(task.a, true);
                    return;
                }
            case 5:
                {
                    c41 status = (c41) this.target;
                    synchronized (status) {
                        // Once c is true, the timeout reports are skipped. The lock keeps this
                        // check and all four reports together against other code synchronized on
                        // status.
                        if (!status.c) {
                            s_2.A.clock.getClass();
                            // The elapsed time is the current elapsedRealtime minus the start
                            // value in status.d, in milliseconds truncated to int; for example,
                            // 15000 minus 12000 reports 3000.
                            status.d("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - status.d), "Timeout.", false);
                            status.l.a("com.google.android.gms.ads.MobileAds", "timeout");
                            status.o.s("com.google.android.gms.ads.MobileAds", "timeout");
                            status.e.b(new Exception());
                        }
                    }
                    return;
                }
            case 6:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                    qx1 settings = new qx1();
                    Log.d("GASS", "Clearcut logging disabled");
                    taskCompletionSource.setResult(new mx1(settings));
                    return;
                }
            default:
                ((kw2) this.target).W = true;
                return;
        }
    }
}
