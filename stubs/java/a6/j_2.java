// Stand-in for Google Play services tasks (AAR-only, no Maven jar): a task completion source (j).
package a6;

public final class j_2<T> {
    private final y_2 task = new y_2();

    // Completes the task with a result.
    public final void d(T result) {
        task.complete(result, null);
    }

    // Completes the task with a failure.
    public final void c(Exception e) {
        task.complete(null, e);
    }
}
