package analytics.bridge;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import t7.o0_2;

public final class DeferredBundleReceiver implements AnalyticsEventLogger, Continuation {
    public final Object target;

    @Override
    public final void logEvent(Bundle b) {
        ((AnalyticsDeferredProxy) target).bundleListener.logEvent(b);
    }

    public DeferredBundleReceiver(Object source) {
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
