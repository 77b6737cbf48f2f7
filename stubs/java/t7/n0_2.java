// Stand-in for Firebase (AAR-only, no Maven jar): a runnable that runs a task and completes a task source with its result (n0).
package t7;

import java.util.concurrent.Callable;

import a6.j_2;

public final class n0_2 implements Runnable {
    private final Callable<?> task;
    private final j_2 source;

    public n0_2(Callable<?> task, j_2 source) {
        this.task = task;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            source.d(task.call());
        } catch (Exception e) {
            source.c(e);
        }
    }
}
