// Stand-in for Google Play services tasks (AAR-only, no Maven jar): Tasks, completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    // A task failed with the given exception.
    public static Task forException(Exception e) {
        y_2 task = new y_2();
        task.complete(null, e);
        return task;
    }

    // A task completed with the given result.
    public static Task forResult(Object result) {
        y_2 task = new y_2();
        task.complete(result, null);
        return task;
    }
}
