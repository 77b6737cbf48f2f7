/*
 * Runs a task and then releases its TaskQueue.Release in a finally block, so the release happens
 * even when the task throws. A null lock fails through getClass() before the task starts.
 */
package app.service;

public final class ReleasingRunnable implements Runnable {
    public final TaskQueue.Release lock;
    public final Runnable task;

    public ReleasingRunnable(TaskQueue.Release lock, Runnable task) {
        this.lock = lock;
        this.task = task;
    }

    @Override
    public final void run() {
        Runnable localTask = task;
        TaskQueue.Release localLock = lock;
        localLock.getClass();
        try {
            localTask.run();
        } finally {
            localLock.release();
        }
    }
}
