/*
 * Serves two unrelated roles through one Object field. As an AnalyticsEventLogger it forwards to
 * the proxy's current logger, and as a Task continuation it copies a task's outcome into a
 * TaskCompletionSource. Each role casts target, so the object must be built with the object that
 * matches the method called.
 */
package analytics.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import android.os.Bundle;

import java.util.Objects;

public final class DeferredBundleReceiver implements AnalyticsEventLogger, Continuation {
    public final Object target;

    /**
     * Reads eventLogger on every call, so events follow whatever logger the proxy holds at that
     * moment.
     */
    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsDeferredProxy) target).eventLogger.logEvent(bundle);
    }

    public DeferredBundleReceiver(Object source) {
        target = source;
    }

    @Override
    public final Object then(Task task) {
        // A success copies the result and a failure copies the non-null exception, so the
        // completion source always gets an outcome; the continuation itself returns null.
        if (task.isSuccessful()) {
            ((TaskCompletionSource) target).setResult(task.getResult());
        } else {
            ((TaskCompletionSource) target).setException(Objects.requireNonNull(task.getException()));
        }
        return null;
    }

}
