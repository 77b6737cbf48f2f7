/*
 * Works like DeferredBundleReceiver but for breadcrumbs. As a BreadcrumbSource it passes handlers
 * to the proxy's current source, and as a Task continuation it copies a task's outcome into a
 * TaskCompletionSource. target is cast separately in each role, so it must be an
 * AnalyticsDeferredProxy or a TaskCompletionSource to match the method called.
 */
package analytics.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.Objects;

public final class TaskResultForwarder implements BreadcrumbSource, Continuation {
    public final Object target;

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;
        // Locking on the proxy keeps the disabled check, the list add and the registration
        // together, against any other code that synchronizes on the same proxy.
        synchronized (proxy) {
            // Handlers registered before the real connector is available are remembered
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.pendingListeners.add(handler);
            }
            // The handler goes to the current source in both cases; while the source is disabled,
            // the handler is also kept in the list.
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler);
            return;
        }
    }

    public TaskResultForwarder(Object source) {
        target = source;
    }

    @Override
    public final Object then(Task task) {
        // Success copies the result and failure the non-null exception; null is returned either
        // way.
        if (task.isSuccessful()) {
            ((TaskCompletionSource) target).setResult(task.getResult());
        } else {
            ((TaskCompletionSource) target).setException(Objects.requireNonNull(task.getException()));
        }
        return null;
    }

}
