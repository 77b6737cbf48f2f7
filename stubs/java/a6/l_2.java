// Stand-in for Google Play services tasks (AAR-only, no Maven jar): completed tasks (l).
package a6;

public final class l_2 {
    // A task failed with the given exception.
    public static y_2 d(Exception e) {
        y_2 task = new y_2();
        task.complete(null, e);
        return task;
    }

    // A task completed with the given result.
    public static y_2 e(Object result) {
        y_2 task = new y_2();
        task.complete(result, null);
        return task;
    }
}
