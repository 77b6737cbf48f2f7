// Stand-in for Google Play services tasks (AAR-only, no Maven jar): Task and its outcome.
package com.google.android.gms.tasks;

public abstract class Task {
    // Whether the task completed with a result.
    public abstract boolean isSuccessful();

    // The result; throws if the task failed.
    public abstract Object getResult();

    // The failure, or null.
    public abstract Exception getException();

    // The result; throws the failure itself when it is of the given type.
    public abstract <X extends Throwable> Object getResult(Class<X> type) throws X;
}
