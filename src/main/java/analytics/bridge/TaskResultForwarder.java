package analytics.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import t7.o0_2;

public final class TaskResultForwarder implements s7.b_2, Continuation {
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
    public final Object then(Task task) {
        // Reads the shared executor field; the value itself is not used here
        ExecutorService executor = o0_2.a;
        if (task.isSuccessful()) {
            ((TaskCompletionSource) target).setResult(task.getResult());
        } else {
            ((TaskCompletionSource) target).setException((Exception) Objects.requireNonNull(task.getException()));
        }
        return null;
    }

}
