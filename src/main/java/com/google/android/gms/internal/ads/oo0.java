/*
 * Provider whose b() chooses what to build from the kind value. Kinds 0 and 1 build a ju0, kind 2
 * builds an a01, and any other kind builds an oj1. Inputs come from the two vn2 providers. Kind 0
 * and the default case also use the xa0.a executor after a not-null check, and kind 0 never reads
 * the second provider.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class oo0 implements mn2 {
    public final int a;
    public final vn2 b;
    public final vn2 c;

    public oo0(vn2 firstArg, vn2 second, int kind) {
        this.a = kind;
        this.b = firstArg;
        this.c = second;
    }

    @Override
    public final Object b() {
        switch (this.a) {
            case 0:
                es0 psMessaging = (es0) this.b.b();
                wa0 executorService = xa0.a;
                androidx.lifecycle.h0_2.checkNotNullFromProvides(executorService);
                return new ju0(psMessaging, executorService);
            case 1:
                qs0 source = (qs0) this.b.b();
                Executor backgroundExecutor = (Executor) this.c.b();
                return new ju0(source, backgroundExecutor);
            case 2:
                bx0 firstValue = (bx0) this.b.b();
                // Here c is cast to px0 and read through a() instead of b().
                gx0 secondValue = ((px0) this.c).a();
                return new a01(firstValue, secondValue);
            default:
                wa0 executorService2 = xa0.a;
                androidx.lifecycle.h0_2.checkNotNullFromProvides(executorService2);
                bq1 foregroundExecutor = (bq1) this.c.b();
                return new oj1(executorService2, foregroundExecutor);
        }
    }
}
