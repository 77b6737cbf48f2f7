// Stand-in for Google Play services tasks (AAR-only, no Maven jar): Continuation, run on a finished task.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
