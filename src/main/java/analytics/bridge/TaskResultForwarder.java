package analytics.bridge;

import a6.i_2;
import a6.j_2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import t7.o0_2;

public final class TaskResultForwarder implements s7.b_2, a6.a_2 {
    public final Object target;

    @Override
    public final void g(s7.a_2 handler) {
        AnalyticsDeferredProxy deferredProxy = (AnalyticsDeferredProxy) target;
        AnalyticsDeferredProxy proxy = deferredProxy;
        synchronized (proxy) {
            // Handlers registered before the real connector is available are remembered
            if (proxy.connector instanceof s7.c_2) {
                proxy.pendingListeners.add(handler);
            }
            proxy.connector.g(handler);
            return;
        }
    }

    public TaskResultForwarder(Object source) {
        target = source;
    }

    @Override
    public final Object c(i_2 task) {
        // Reads the shared executor field; the value itself is not used here
        ExecutorService executor = o0_2.a;
        if (task.n()) {
            ((j_2) target).d(task.j());
        } else {
            ((j_2) target).c((Exception) Objects.requireNonNull(task.i()));
        }
        return null;
    }

}
