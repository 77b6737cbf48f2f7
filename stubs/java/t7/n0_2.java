// Stand-in for Firebase (AAR-only, no Maven jar): a runnable that runs a task and completes a task source with its result (n0).
package t7;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class n0_2 implements Runnable {
    private final Callable<?> task;
    private final TaskCompletionSource source;

    public n0_2(Callable<?> task, TaskCompletionSource source) {
        this.task = task;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            source.setResult(task.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
