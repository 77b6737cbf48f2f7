/*
 * Starts a background job on a client's executor when enabled is true and does nothing otherwise;
 * call always returns null.
 */
package analytics.bridge;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import t7.n0_2;
import t7.t_2;
import t7.v_2;

public final class DeferredTaskCallable implements Callable {
    public final boolean enabled;
    public final v_2 client;
    public final a8.f_2 config;

    @Override
    public final Object call() {
        if (enabled) {
            v_2 controller = client;
            // Throws NullPointerException here if client is null, before any object is built.
            controller.getClass();
            t_2 initializationTask = new t_2(controller, config);
            // The t_2 built from the client and config is paired with a fresh TaskCompletionSource
            // in an n0_2, which goes to the client's executor; call returns without waiting for
            // it.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            n0_2 initializationRunnable = new n0_2(initializationTask, taskCompletionSource);
            controller.executor.execute(initializationRunnable);
        }
        return null;
    }

    public DeferredTaskCallable(boolean enabled, v_2 client, a8.f_2 config) {
        this.enabled = enabled;
        this.client = client;
        this.config = config;
    }

}
