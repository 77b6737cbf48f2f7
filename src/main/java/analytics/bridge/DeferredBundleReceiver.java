package analytics.bridge;

import a6.i_2;
import a6.j_2;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import t7.o0_2;

public final class DeferredBundleReceiver implements r7.a_2, a6.a_2 {
    public final Object target;

    @Override
    public final void b(Bundle b) {
        ((AnalyticsDeferredProxy) target).bundleListener.b(b);
    }

    public DeferredBundleReceiver(Object source) {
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
