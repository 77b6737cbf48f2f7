// Stand-in for Google Play services tasks (AAR-only, no Maven jar): TaskCompletionSource.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<T> {
    private final y_2 task = new y_2();

    // Completes the task with a result.
    public final void setResult(T result) {
        task.complete(result, null);
    }

    // Completes the task with a failure.
    public final void setException(Exception e) {
        task.complete(null, e);
    }
}
