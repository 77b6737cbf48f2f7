// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal executor (wa0); runs each task on the executor it wraps.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class wa0 implements Executor {
    private final Executor executor;

    public wa0(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable task) {
        executor.execute(task);
    }
}
